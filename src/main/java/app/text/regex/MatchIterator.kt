/*
 * Yields the stretches of input between successive matches from getNextMatch, in the manner of a
 * split: each range runs from the end of one match to the start of the next, and the last covers
 * the rest of the input. hasNext and next share a three-state flag, so each range is computed
 * lazily and only once.
 */
package app.text.regex

import java.util.NoSuchElementException

internal class MatchIterator(private val source: MatchSequenceState) : Iterator<IntRange> {
    private var state: Int = -1 // -1 need to compute next, 0 - no more ranges, 1 - next range ready
    private var range: IntRange? = null
    private var start: Int = source.startIndex.coerceIn(0, source.input.length)
    private var nextSearchIndex: Int = start
    private var count: Int = 0

    private fun computeNext() {
        val thisIndex = nextSearchIndex
        if (thisIndex < 0) {
            state = 0 // no more next
            range = null
            return
        }

        // With a limit, the limit-th range takes the whole remainder; for limit 2, the first call
        // finds a match and the second, with count at 2, returns the rest, so at most limit ranges
        // are produced.
        if (source.limit > 0 && ++count >= source.limit || thisIndex > source.input.length) {
            range = IntRange(start, source.input.lastIndex)
            nextSearchIndex = -1
        } else {
            val found = source.getNextMatch(source.input, thisIndex)
            if (found == null) {
                range = IntRange(start, source.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val (index, length) = found
                range = start until index
                start = index + length
                // After an empty match the search moves on by one; for an empty match at index 3,
                // start becomes 3 and the next search begins at 4, so the iterator never stalls in
                // place.
                nextSearchIndex = start + (if (length == 0) 1 else 0)
            }
        }
        state = 1 // found next
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = range as IntRange
        // Mark as 'need to compute next'
        range = null
        state = -1
        return result
    }
}
