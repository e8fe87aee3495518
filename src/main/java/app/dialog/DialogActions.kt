package app.dialog

/** Shared alert callbacks. */
object DialogActions {

    /** Result of an information alert with only an OK button: nothing follows it. */
    @JvmField
    val confirmAction: (Any?) -> Any? = { Unit }
}
