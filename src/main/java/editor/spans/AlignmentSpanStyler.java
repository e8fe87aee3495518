/*
 * Keeps paragraph alignment and zero-width placeholder characters in order around the caret of a
 * WMEditText. applyStyle adds nothing. removeStyle does the work and needs the view's layout to
 * turn offsets into lines. For a collapsed caret it stretches the previous paragraph's alignment
 * over that whole paragraph, then deletes, steps over or inserts a U+200B placeholder near the
 * caret. trimAlignmentSpans is the helper that clears alignment from a range and keeps the parts
 * of spans lying outside it.
 */
package editor.spans;

import android.text.Editable;
import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.rallevex.richtext.wmview.WMEditText;

import styling.RichTextStyler;

public final class AlignmentSpanStyler extends RichTextStyler {

    public AlignmentSpanStyler() {
        // Only touches the enum so that it gets initialised.
        NoteAlignmentType.NORMAL.getClass();
    }

    @Override
    public void applyStyle(int start, int end) {}

    @Override
    public void removeStyle(int start, int end) {
        // Without a layout, lineOfOffset and getLineStart have no lines to map offsets to, so
        // nothing happens until the view is laid out.
        if (this.editText.getLayout() == null) {
            return;
        }
        Editable text = this.editText.getEditableText();
        WMEditText view = this.editText;
        Layout layout = view.getLayout();
        int line = view.lineOfOffset(start);
        // offsetToStartOf is the first offset of the visual line holding start; below it keeps a
        // placeholder that opens the line from being deleted.
        int offsetToStartOf = layout.getLineStart(line);
        AlignmentSpan.Standard[] spansAtLineStart = text.getSpans(offsetToStartOf, offsetToStartOf + 1, AlignmentSpan.Standard.class);
        for (AlignmentSpan.Standard span : spansAtLineStart) {
            span.getAlignment();
        }
        // Only a collapsed caret goes on; a selection with start != end leaves the text as it is.
        if (start != end) {
            return;
        }
        // Make the alignment span cover the whole line the cursor is on.
        if (start > 0 && start < text.length()) {
            int prevPos = start - 1;
            if (text.charAt(prevPos) != '\n') {
                int prevLineStart = this.editText.paragraphStart(prevPos);
                int prevLineEnd = this.editText.paragraphEnd(prevPos);
                // The paragraph takes the alignment of the last span found on the character before
                // the caret; e.g. a span over [12,15] in paragraph [10,20] is replaced by one over
                // [10,20].
                AlignmentSpan.Standard[] spansSpanningLineEnd = text.getSpans(prevPos, start, AlignmentSpan.Standard.class);
                if (spansSpanningLineEnd != null && spansSpanningLineEnd.length > 0) {
                    AlignmentSpan.Standard lastSpan = spansSpanningLineEnd[spansSpanningLineEnd.length - 1];
                    int spanStart = text.getSpanStart(lastSpan);
                    int spanEnd = text.getSpanEnd(lastSpan);
                    if (spanStart > prevLineStart || spanEnd < prevLineEnd) {
                        trimAlignmentSpans(text, prevLineStart, prevLineEnd);
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text typed at either
                        // edge of the paragraph stays inside the span.
                        text.setSpan(new AlignmentSpan.Standard(lastSpan.getAlignment()), prevLineStart, prevLineEnd, 18);
                    }
                } else {
                    trimAlignmentSpans(text, prevLineStart, prevLineEnd);
                }
            }
        }
        WMEditText cursorView = this.editText;
        Layout cursorLayout = cursorView.getLayout();
        int lineAtCursor = cursorView.lineOfOffset(start);
        int lineEndPos = cursorLayout.getLineEnd(lineAtCursor);
        if (lineEndPos > 0 && lineEndPos <= text.length()) {
            int prevPos2 = lineEndPos - 1;
            // 8203 is the zero-width space used as a placeholder character
            if (text.charAt(prevPos2) == 8203 && prevPos2 != offsetToStartOf) {
                // A placeholder ending the caret's line that carries a CustomSpan and isn't the
                // line's first character is deleted, and the method stops there.
                CustomSpan[] existingCustomSpansAt = text.getSpans(prevPos2, lineEndPos, CustomSpan.class);
                if (existingCustomSpansAt != null && existingCustomSpansAt.length > 0) {
                    text.delete(prevPos2, lineEndPos);
                    return;
                }
            }
        }
        if (start > 0) {
            int prevPos3 = start - 1;
            // A placeholder just before the caret with no CustomSpan is stepped over by putting
            // the caret in front of it.
            if (text.charAt(prevPos3) == 8203) {
                CustomSpan[] existingCustomSpansAt2 = text.getSpans(prevPos3, start, CustomSpan.class);
                if (existingCustomSpansAt2 == null || existingCustomSpansAt2.length == 0) {
                    this.editText.setSelection(prevPos3);
                    return;
                }
            }
        }
        // When the caret sits at the end of non-empty text right after a newline, a zero-width
        // space is inserted so the empty last line holds one character.
        if ((start == 0 || text.charAt(start - 1) == '\n') && start == text.length() && text.length() != 0) {
            text.replace(start, start, "\u200b");
        }
    }

    /**
     * Every alignment span that getSpans reports for [start, end] is removed and its parts outside
     * the range are re-added with the same alignment; e.g. a span over [0,20] trimmed by [5,10]
     * becomes [0,5] and [10,20].
     */
    public static void trimAlignmentSpans(Editable text, int start, int end) {
        for (AlignmentSpan.Standard span : text.getSpans(start, end, AlignmentSpan.Standard.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(new AlignmentSpan.Standard(span.getAlignment()), spanStart, start, 18);
            }
            if (spanEnd > end) {
                text.setSpan(new AlignmentSpan.Standard(span.getAlignment()), end, spanEnd, 18);
            }
        }
    }
}
