/*
 * For an id of 0 or more, removes the event from the device calendar and from the repository; for
 * a negative id, sets a custom-event flag and posts LiveEvent 11.
 */
package app.event

import android.app.Application
import app.calendar.CalendarEvents
import app.permission.LiveEvent
import com.rallevex.lovedays.event.EventViewModel

internal suspend fun eventSyncCoroutine(event: EventModel, model: EventViewModel) {
    if (event.id >= 0L) {
        CalendarEvents.deleteMatchingEvents(model.getApplication<Application>(), event)
        model.repository.deleteEvent(event.id)
    } else {
        // Subtracting -10000 adds 10000, so an id of -10002 sets flag -2.
        CustomEventStore.setCustomEventFlag(event.id - -10000L)
        model.mutableData.postValue(LiveEvent(Integer.valueOf(11)))
    }
	Unit
}
