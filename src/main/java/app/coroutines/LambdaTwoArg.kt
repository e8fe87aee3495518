/*
 * Base class for a suspend lambda of two arguments: it is both a ContinuationImpl and a
 * FunctionBase reporting arity 2, and the suppressions let it extend those internal
 * standard-library types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Reflection

abstract class LambdaTwoArg(completion: Continuation<Any?>?) :
    ContinuationImpl(completion),
    kotlin.jvm.internal.FunctionBase<Any?> {
    override val arity: Int = 2

    public override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
