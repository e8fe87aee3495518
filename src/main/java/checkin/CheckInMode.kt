package checkin

/**
 * How CheckedInDialog is opened from the list item screen (ListItemActionLambda): to check an
 * item in, or to show its details.
 */
enum class CheckInMode {
    CHECK_IN,
    DETAIL
}
