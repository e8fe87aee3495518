package reflection

import kotlin.jvm.internal.k_2

class ClassNameReference protected constructor() : k_2(null) {
    /**
     * Throws NullPointerException when receiver is null.
     */
    fun receiverSimpleName(): String = receiver!!.javaClass.simpleName
}
