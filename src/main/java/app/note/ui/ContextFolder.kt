/*
 * Supplies two-argument folding operations over coroutine contexts and their elements, with one
 * operation per enum constant, for use as the accumulator function of a fold. Most constants
 * override invoke with their own body. COMBINE_CONTEXT and COMBINE_CONTEXT_COPY share the
 * class-level invoke, which branches on ordinal. COLLECT_CONTEXT changes the ThreadContextState it
 * receives and returns it, so successive calls fill its arrays in element order.
 */
package app.note.ui

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import reflection.ThreadContextState

enum class ContextFolder : Function2<Any?, Any?, Any?> {
    ANONYMOUS_FIRST {
        override fun invoke(model: Any?, _position: Any?): Any? = Unit
    },
    ANONYMOUS_SECOND {
        override fun invoke(model: Any?, _position: Any?): Any? = Unit
    },
    JOIN_STRINGS {
        override fun invoke(acc: Any?, p: Any?): Any? {
            acc as String
            p as CoroutineContext.Element
            // Builds a comma-separated list from each element's string form: starting from "" with
            // elements A then B, the result is "A, B".
            return if (acc.isEmpty()) "$p" else acc + ", " + p
        }
    },
    COMBINE_CONTEXT,
    COMBINE_CONTEXT_COPY,
    ALWAYS_TRUE {
        override fun invoke(model: Any?, _position: Any?): Any? = model as Boolean
    },
    IDENTITY_EQUALS {
        override fun invoke(a: Any?, b: Any?): Any? = a == b
    },
    INCREMENT {
        override fun invoke(position: Any?, model: Any?): Any? = (position as Number).toInt() + 1
    },
    KEEP_ELEMENT {
        override fun invoke(b: Any?, p: Any?): Any? {
            p as CoroutineContext.Element
            return if (p is ThreadContextElement<*>) {
                // A non-Int accumulator counts as 1. An accumulator of 0 is replaced by the
                // element itself; otherwise the count grows by one, so 2 becomes 3.
                val i = if (b is Int) b else 1
                if (i == 0) p else i + 1
            } else b
        }
    },
    FIND_ELEMENT {
        override fun invoke(element: Any?, p: Any?): Any? {
            element as ThreadContextElement<*>?
            p as CoroutineContext.Element
            // The first thread-context element seen is kept, and later elements never replace it.
            return when {
                element != null -> element
                p is ThreadContextElement<*> -> p
                else -> null
            }
        }
    },
    COLLECT_CONTEXT {
        override fun invoke(state: Any?, p: Any?): Any? {
            state as ThreadContextState
            p as CoroutineContext.Element
            if (p is ThreadContextElement<*>) {
                val context = state.context
                val oldValue = p.updateThreadContext(context)
                val index = state.index
                // The old value and its element share one index, so values[i] pairs with
                // elements[i], and index has to stay within both arrays.
                state.values[index] = oldValue
                state.index = index + 1
                state.elements[index] = p
            }
            return state
        }
    };

    override operator fun invoke(a: Any?, b: Any?): Any? {
        val acc = a as CoroutineContext
        val element = b as CoroutineContext.Element
        when (ordinal) {
            COMBINE_CONTEXT.ordinal -> {
                val combined = acc.minusKey(element.key)
                // Removing the element's key first means an element with the same key is replaced
                // rather than duplicated. If nothing else remains, the element alone is the
                // result.
                if (combined === EmptyCoroutineContext) return element

                // the continuation interceptor always stays the last element
                val interceptor = combined[ContinuationInterceptor]
                return if (interceptor == null) {
                    combined + element
                } else {
                    val left = combined.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        element + interceptor
                    } else {
                        left + element + interceptor
                    }
                }
            }

            else -> return acc + element
        }
    }
}
