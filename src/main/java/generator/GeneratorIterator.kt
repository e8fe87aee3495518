/*
 * Lazily walks a sequence: the initializer gives the first value, each nextStep maps the previous
 * value to the next, and a null result ends iteration.
 */
package generator

internal class GeneratorIterator(private val generator: GeneratorState) : Iterator<Any> {
    /**
     * -2 before the initializer runs, -1 after a value is consumed, 1 when nextValue is ready, 0
     * when done.
     */
    private var state = -2
    private var nextValue: Any? = null

    private fun computeNext() {
        nextValue = if (state == -2) {
            generator.initializer!!.invoke()
        } else {
            when (val next = generator.nextStep!!.invoke(nextValue!!)) {
                null -> null
                else -> next
            }
        }
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result: Any = nextValue!!
        state = -1
        return result
    }
}
