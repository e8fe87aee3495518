package monthdata

import java.util.Calendar

/**
 * A year/month cell of the month picker, also the diary list's current month (page state). month
 * is 1-based; count is the number of notes in the month; value 0 marks a cell that cannot be
 * picked; selected marks the picked cell (the picker's count load sets count and selected in place). Year and month default to the current month.
 */
data class ItemDetail @JvmOverloads constructor(
    @JvmField val year: Int = Calendar.getInstance().get(Calendar.YEAR),
    @JvmField val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,
    @JvmField var count: Int = 0,
    @JvmField val value: Int = 1,
    @JvmField var selected: Boolean = false
)
