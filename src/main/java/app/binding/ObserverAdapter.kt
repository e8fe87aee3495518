package app.binding

import androidx.lifecycle.Observer

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /** The call sites number their adapters; every number wraps the function the same way. */
    constructor(kind: Int, function: (Any?) -> Unit) : this(function)

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Adapters wrapping the same function are equal, so removeObserver finds an observer through a
     * fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is kotlin.jvm.internal.FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
