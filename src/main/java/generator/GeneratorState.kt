package generator

/**
 * A sequence built from two functions: [initializer] gives the first value and [nextStep] each
 * following value from the one before it; the first null ends the sequence.
 */
internal class GeneratorState(
    val initializer: (() -> Any?)?,
    val nextStep: ((Any) -> Any?)?,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}
