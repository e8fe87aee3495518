package swipe

/**
 * Told by SwipeRecyclerview when its open swipe rows are closed (a scroll starts or a tap lands).
 */
fun interface OnResetListener {
    fun onReset()
}
