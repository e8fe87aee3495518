package listener

/**
 * Told by a DragRecyclerview how a drag goes: the hint shows while an item is dragged, and the
 * error state while the item is over the drop-to-remove anchor.
 */
interface DragListener {
    fun setErrorState(error: Boolean)

    fun setHintVisible(visible: Boolean)
}
