/*
 * Callable reference base exposing the simple class name of its receiver.
 */
package reflection

import kotlin.jvm.internal.CallableReference

abstract class ClassNameReference protected constructor() : CallableReference(null) {
    fun receiverSimpleName(): String = receiver!!.javaClass.simpleName
}
