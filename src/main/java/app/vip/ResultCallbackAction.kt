/*
 * Calls its callback with true on invoke, whatever its kind.
 */
package app.vip

class ResultCallbackAction(
    private val kind: Int,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(true)
            else -> callback(true)
        }
    }
}
