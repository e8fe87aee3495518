package drag

import android.text.InputFilter
import android.text.Spanned

/**
 * Caps the text at [maxLength] units, where an ASCII character counts one unit and any other
 * character (Chinese, emoji halves) counts two; input that would pass the cap is cut to fit.
 */
class MaxLengthFilter(private val maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var kept = 0
        for (i in 0 until dest.length) {
            if (i < dstart || i >= dend) kept += units(dest[i])
        }
        var room = maxLength - kept
        if (room <= 0) return ""
        for (i in start until end) {
            room -= units(source[i])
            if (room < 0) return source.subSequence(start, i)
        }
        // null keeps the input as typed
        return null
    }

    private fun units(c: Char): Int = if (c.code < 0x80) 1 else 2
}
