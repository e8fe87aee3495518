/*
 * Base class for suspend lambdas whose arity is given to the constructor; it extends the internal
 * ContinuationImpl and implements FunctionBase, which the file-level suppressions permit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Reflection

abstract class LambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion),
    kotlin.jvm.internal.FunctionBase<Any?> {

    public override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
