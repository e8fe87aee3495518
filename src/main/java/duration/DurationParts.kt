package duration

/**
 * A love-day count as BindingAdapters.setLoveDays shows it: either split into [years], [months]
 * and [days] (the Chinese style) or as one [total] of days; the unused parts stay 0.
 */
data class DurationParts(
    val years: Int = 0,
    val months: Int = 0,
    val days: Int = 0,
    val total: Int = 0,
)
