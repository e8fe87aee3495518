package app.permission

import com.rallevex.lovedays.R

/**
 * The suggested events the events tab lists until the user saves one (CustomEventStore flags):
 * slot i shows with type -10000 + i and the title titleIds[i].
 */
object AppConstants {
    /** One entry per suggested event: the system event types of CalendarEvents (1 month, 14 February, 180 days, 1 year). */
    @JvmField
    val EVENT_SLOTS: List<Int> = listOf(1, 2, 3, 4)

    /** Titles of the suggested events, in slot order. */
    @JvmField
    val titleIds: IntArray = intArrayOf(
        R.string.event_suggest_month,
        R.string.event_suggest_valentine,
        R.string.event_suggest_180_days,
        R.string.event_suggest_year
    )
}
