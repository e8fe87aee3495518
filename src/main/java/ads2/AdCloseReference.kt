/*
 * Wraps the listener's onAdClose as a no-argument function value.
 */
package ads2

import kotlin.jvm.functions.Function0

class AdCloseReference(private val receiver: CsjFullScreenInteractionListener) : Function0<Unit> {
    override fun invoke() {
        receiver.onAdClose()
    }
}
