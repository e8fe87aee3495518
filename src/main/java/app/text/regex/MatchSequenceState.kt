package app.text.regex

/**
 * What a [MatchIterator] walks: the input, the index to start at, the most ranges to give (0 or
 * less for no limit), and the search for the next delimiter from an index, which answers the
 * delimiter's index and length, or null when there is none.
 */
internal class MatchSequenceState(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
)
