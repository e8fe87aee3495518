package app.event

import android.app.Application
import app.calendar.CalendarEvents
import com.rallevex.lovedays.event.NewEventViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on IO: it removes the edited event's calendar entries and its repository row, then posts
 * status 21; the !! throws when eventData is empty.
 */
internal suspend fun launchNewEventCoroutine(model: NewEventViewModel) = withContext(Dispatchers.IO) {
    CalendarEvents.deleteMatchingEvents(model.getApplication<Application>(), model.event)
    model.repository.deleteEvent(model.eventData.value!!.id)
    model.postStatus(21)
	Unit
}
