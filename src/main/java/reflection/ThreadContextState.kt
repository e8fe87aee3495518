package reflection

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The fold state of a thread-context update over a coroutine context: for each
 * [ThreadContextElement] met, the old thread value and the element are stored at the same index,
 * so they can be restored in pairs. [values] and [elements] hold room for [n] elements.
 */
class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<*>>(n)
    @JvmField var index = 0
}
