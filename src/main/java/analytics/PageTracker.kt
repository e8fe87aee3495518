package analytics

/**
 * The page last reported to Umeng as ended, so the same page end is not sent twice in a row.
 */
object PageTracker {
    var lastEndedPage: String? = null
    var pageEndReported = false
}
