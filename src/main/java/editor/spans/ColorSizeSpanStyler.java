/*
 * Sets one foreground colour or one absolute text size on a range of the edit text's content, and
 * kind chooses which. applyStyle hands each range to applySpan. applySpan joins spans of the same
 * value that overlap or touch the range, and cuts spans of a different value at the range edges.
 * It then sets a single span over the joined range. The value it writes is held in spanValue,
 * which the constructor fills in from kind.
 */
package editor.spans;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import styling.RichTextStyler;

public final class ColorSizeSpanStyler extends RichTextStyler {
    // 0 styles the foreground colour, any other value the absolute text size
    public final int kind;
    /**
     * Compared with and written into spans: a size in dip for the size kind, a packed ARGB colour
     * int for the colour kind; 15 is the starting size.
     */
    public int spanValue = 15;

    /**
     * kind 1 keeps the size of 15; every other kind, 0 included, starts with the opaque black
     * value.
     */
    public ColorSizeSpanStyler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                break;
            default:
                // opaque black
                this.spanValue = -16777216;
                break;
        }
    }

    /**
     * Both cases call applySpan, which picks the span type from kind on its own.
     */
    @Override
    public final void applyStyle(int start, int end) {
        switch (this.kind) {
            case 0:
                applySpan(start, end);
                break;
            default:
                applySpan(start, end);
                break;
        }
    }

    /**
     * Looks at the spans just before a caret (start > 0 and start == end) or at those covering a
     * whole selection; a caret at offset 0 fits neither branch.
     */
    @Override
    public final void removeStyle(int start, int end) {
        switch (this.kind) {
            case 0:
                if (this.editText != null) {
                    Spanned spanned = this.editText.getEditableText();
                    if (start > 0 && start == end) {
                        for (ForegroundColorSpan span : spanned.getSpans(start - 1, start, ForegroundColorSpan.class)) {
                            spanned.getSpanStart(span);
                            spanned.getSpanEnd(span);
                        }
                        break;
                    } else if (start != end) {
                        for (ForegroundColorSpan span2 : spanned.getSpans(start, end, ForegroundColorSpan.class)) {
                            if (spanned.getSpanStart(span2) <= start && spanned.getSpanEnd(span2) >= end) {
                                spanned.getSpanStart(span2);
                                spanned.getSpanEnd(span2);
                            }
                        }
                        break;
                    }
                }
                break;
            default:
                if (this.editText != null) {
                    Spanned spanned2 = this.editText.getEditableText();
                    if (start > 0 && start == end) {
                        for (AbsoluteSizeSpan span3 : spanned2.getSpans(start - 1, start, AbsoluteSizeSpan.class)) {
                            spanned2.getSpanStart(span3);
                            spanned2.getSpanEnd(span3);
                        }
                        break;
                    } else if (start != end) {
                        for (AbsoluteSizeSpan span4 : spanned2.getSpans(start, end, AbsoluteSizeSpan.class)) {
                            if (spanned2.getSpanStart(span4) <= start && spanned2.getSpanEnd(span4) >= end) {
                                spanned2.getSpanStart(span4);
                                spanned2.getSpanEnd(span4);
                            }
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Applies the current value to the range, merging with adjacent spans of the same value
     * and splitting overlapping spans of a different value.
     */
    public final void applySpan(int start, int end) {
        // Spans are fetched over [start-1, end+1] so same-value spans that only touch the range
        // are found and merged; e.g. applying [4,8] beside a same-value span on [8,10] sets newEnd
        // to 10 and ends with one span over [4,10].
        switch (this.kind) {
            case 0:
                Editable editable = this.editText.getEditableText();
                int newStart = start;
                int newEnd = end;
                for (ForegroundColorSpan span : editable.getSpans(start - 1, end + 1, ForegroundColorSpan.class)) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    if (span.getForegroundColor() == this.spanValue) {
                        if (spanStart < start) {
                            newStart = spanStart;
                        }
                        if (spanEnd > end) {
                            newEnd = spanEnd;
                        }
                        // An empty same-value span stays in place, though it may still have
                        // widened newStart or newEnd above.
                        if (spanStart != spanEnd) {
                            // A same-value span that already covers the whole range ends the call
                            // with no change; e.g. span [2,10] with range [4,6] returns here.
                            if (spanStart <= start && spanEnd >= end) {
                                return;
                            }
                            // A partial same-value span goes, its extent already folded in; e.g.
                            // [2,5] with range [4,8] leaves newStart at 2.
                            editable.removeSpan(span);
                        }
                    } else if (spanEnd > start && spanStart < end) {
                        editable.removeSpan(span);
                        if (spanStart < start) {
                            editable.setSpan(new ForegroundColorSpan(span.getForegroundColor()), spanStart, start, 33);
                        }
                        if (spanEnd > end) {
                            editable.setSpan(new ForegroundColorSpan(span.getForegroundColor()), end, spanEnd, 33);
                        }
                    }
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                // doesn't take on this colour.
                editable.setSpan(new ForegroundColorSpan(this.spanValue), newStart, newEnd, 33);
                break;
            default:
                Editable editable2 = this.editText.getEditableText();
                int newStart2 = start;
                int newEnd2 = end;
                // Same steps as the colour branch, comparing sizes instead of colours.
                for (AbsoluteSizeSpan span2 : editable2.getSpans(start - 1, end + 1, AbsoluteSizeSpan.class)) {
                    int spanStart2 = editable2.getSpanStart(span2);
                    int spanEnd2 = editable2.getSpanEnd(span2);
                    if (span2.getSize() == this.spanValue) {
                        if (spanStart2 < start) {
                            newStart2 = spanStart2;
                        }
                        if (spanEnd2 > end) {
                            newEnd2 = spanEnd2;
                        }
                        if (spanStart2 != spanEnd2) {
                            if (spanStart2 <= start && spanEnd2 >= end) {
                                return;
                            }
                            editable2.removeSpan(span2);
                        }
                    } else if (spanEnd2 > start && spanStart2 < end) {
                        editable2.removeSpan(span2);
                        if (spanStart2 < start) {
                            // Rebuilt pieces and the new span all give their size in dip.
                            editable2.setSpan(new AbsoluteSizeSpan(span2.getSize(), true), spanStart2, start, 33);
                        }
                        if (spanEnd2 > end) {
                            editable2.setSpan(new AbsoluteSizeSpan(span2.getSize(), true), end, spanEnd2, 33);
                        }
                    }
                }
                editable2.setSpan(new AbsoluteSizeSpan(this.spanValue, true), newStart2, newEnd2, 33);
                break;
        }
    }
}
