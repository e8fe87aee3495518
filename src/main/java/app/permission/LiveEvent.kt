package app.permission

/**
 * A LiveData value that is meant to be handled once: the observer that takes [content] sets
 * [hasBeenHandled], so a redelivery (e.g. after a configuration change) is skipped.
 */
class LiveEvent(@JvmField val content: Any?) {
    @JvmField
    var hasBeenHandled = false
}
