package app.handlers

/**
 * The capture-free callbacks of the checklist item screen (ListItemAction). Neither holds a screen
 * or a view model, so neither changes state: the saved item reaches the lists through the items
 * query, and the sort options dialog only closes on its result.
 */
object ListItemHandlers {
    /** Called on the main thread with the item ListItemSaveCoroutine stored. */
    @JvmField
    val saveItemCallback: (Any) -> Unit = {}

    /** The sort options dialog's result (CustomAlertDialog reports its button). */
    @JvmField
    val sortResult: (Any?) -> Any? = {}
}
