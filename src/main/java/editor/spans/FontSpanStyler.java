/*
 * Applies a custom font, held as a path in a FontPathHolder, to note text: with fontEnabled to the
 * whole body, otherwise to the selection. setFontPath updates the shared currentFont holder and
 * calls applyFontSpan. applyFontSpan merges spans of the same font around the range and cuts other
 * font spans at its edges. It then sets a new span unless the path is "0". Each rebuilt or new
 * span loads a Typeface from the NoteEditText's fontDir, as a PathTypefaceSpan on API 28 and up
 * and a LegacyTypefaceSpan below.
 */
package editor.spans;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import com.rallevex.lovedays.note.richtext.NoteEditText;

import o4.FontPathHolder;
import o4.FontPathSpan;
import o4.FontSpans;
import o4.LegacyTypefaceSpan;
import o4.PathTypefaceSpan;
import styling.RichTextStyler;

public final class FontSpanStyler extends RichTextStyler {
    // when true the font is applied to the whole text instead of the selection
    public Boolean fontEnabled = Boolean.FALSE;
    /**
     * Read by applyFontSpan and changed in place by setFontPath, never replaced after the
     * constructor.
     */
    public FontPathHolder currentFont;

    /**
     * With fontEnabled, the starting font is taken from the first font span of the body. Otherwise, or if that array is empty, the font is "0".
     */
    public FontSpanStyler(Boolean fontEnabled, NoteEditText editText) {
        this.fontEnabled = fontEnabled;
        // The span taken is cast to FontPathSpan, so spans from FontSpans.fontSpans must implement
        // it.
        if (fontEnabled.booleanValue() && editText != null) {
            Editable noteBody = editText.getEditableText();
            noteBody.length();
            MetricAffectingSpan[] customFontSpans = FontSpans.fontSpans(noteBody);
            if (customFontSpans.length > 0) {
                MetricAffectingSpan lastFontSpan = customFontSpans[0];
                FontPathSpan tmpFontSpan = (FontPathSpan) lastFontSpan;
                this.currentFont = new FontPathHolder(tmpFontSpan.getPath());
            }
        }
        if (this.currentFont == null) {
            this.currentFont = new FontPathHolder("0");
        }
    }

    @Override
    public final void applyStyle(int start, int end) {
        applyFontSpan(start, end);
    }

    /**
     * Returns at once when no edit text is attached; a caret at offset 0 fits neither branch.
     */
    @Override
    public final void removeStyle(int start, int end) {
        TextView textView = this.editText;
        if (textView == null) {
            return;
        }
        Editable noteBody = textView.getEditableText();
        if (start > 0 && start == end) {
            for (MetricAffectingSpan span : FontSpans.fontSpans(noteBody)) {
                noteBody.getSpanStart(span);
                noteBody.getSpanEnd(span);
            }
            return;
        }
        if (start != end) {
            for (MetricAffectingSpan span2 : FontSpans.fontSpans(noteBody)) {
                if (noteBody.getSpanStart(span2) <= start && noteBody.getSpanEnd(span2) >= end) {
                    noteBody.getSpanStart(span2);
                    noteBody.getSpanEnd(span2);
                }
            }
        }
    }

    /**
     * FontSpans.fontSpans takes the whole body, not a range, so each span's own overlap test keeps
     * the work to spans near [start, end].
     */
    public final void applyFontSpan(int start, int end) {
        Editable noteBody = this.editText.getEditableText();
        MetricAffectingSpan[] customFontSpans = FontSpans.fontSpans(noteBody);
        int newStart = start;
        int newEnd = end;
        for (MetricAffectingSpan lastFontSpan : customFontSpans) {
            int spanStart = noteBody.getSpanStart(lastFontSpan);
            int spanEnd = noteBody.getSpanEnd(lastFontSpan);
            FontPathSpan tmpFontSpan = (FontPathSpan) lastFontSpan;
            // A same-font span that touches or overlaps widens the range; e.g. applying [5,9]
            // beside a matching span on [9,12] gives newEnd 12 and one span over [5,12]. One that
            // already covers the range ends the call unchanged.
            if (tmpFontSpan.matches(this.currentFont) && spanEnd >= start && spanStart <= end) {
                if (spanStart < start) {
                    newStart = spanStart;
                }
                if (spanEnd > end) {
                    newEnd = spanEnd;
                }
                if (spanStart != spanEnd) {
                    if (spanStart <= start && spanEnd >= end) {
                        return;
                    }
                    noteBody.removeSpan(lastFontSpan);
                }
            } else if (spanEnd > start && spanStart < end) {
                noteBody.removeSpan(lastFontSpan);
                if (spanStart < start) {
                    String path = tmpFontSpan.getPath();
                    String fontDirectory = ((NoteEditText) this.editText).fontDir;
                    MetricAffectingSpan leftSpan;
                    // Both span types are built from the loaded Typeface and keep the path they
                    // came from.
                    if (Build.VERSION.SDK_INT >= 28) {
                        Typeface typeface = FontSpans.loadTypeface(fontDirectory, path);
                        leftSpan = typeface != null ? new PathTypefaceSpan(typeface, path) : null;
                    } else {
                        Typeface typeface = FontSpans.loadTypeface(fontDirectory, path);
                        leftSpan = typeface != null ? new LegacyTypefaceSpan(typeface, path) : null;
                    }
                    // If no typeface loads for the path, this piece is dropped and the text keeps
                    // no font span.
                    if (leftSpan != null) {
                        noteBody.setSpan(leftSpan, spanStart, start, 33);
                    }
                }
                // Right-hand piece, built the same way as the left one and likewise dropped if no
                // typeface loads.
                if (spanEnd > end) {
                    String path = tmpFontSpan.getPath();
                    String fontDirectory = ((NoteEditText) this.editText).fontDir;
                    MetricAffectingSpan rightSpan;
                    if (Build.VERSION.SDK_INT >= 28) {
                        Typeface typeface = FontSpans.loadTypeface(fontDirectory, path);
                        rightSpan = typeface != null ? new PathTypefaceSpan(typeface, path) : null;
                    } else {
                        Typeface typeface = FontSpans.loadTypeface(fontDirectory, path);
                        rightSpan = typeface != null ? new LegacyTypefaceSpan(typeface, path) : null;
                    }
                    if (rightSpan != null) {
                        noteBody.setSpan(rightSpan, end, spanEnd, 33);
                    }
                }
            }
        }
        // "0" stands for the default font, which needs no span
        if (!((String) this.currentFont.path).equals("0")) {
            // With "0" the range keeps only the cuts made above, so it falls back to the default
            // font.
            String fontDirectory = ((NoteEditText) this.editText).fontDir;
            MetricAffectingSpan fontSpan;
            if (Build.VERSION.SDK_INT >= 28) {
                Typeface typeface = FontSpans.loadTypeface(fontDirectory, (String) this.currentFont.path);
                fontSpan = typeface != null ? new PathTypefaceSpan(typeface, (String) this.currentFont.path) : null;
            } else {
                Typeface typeface = FontSpans.loadTypeface(fontDirectory, (String) this.currentFont.path);
                fontSpan = typeface != null ? new LegacyTypefaceSpan(typeface, (String) this.currentFont.path) : null;
            }
            // If the typeface can't be loaded, the range is left with no font span after the cuts
            // above.
            if (fontSpan != null) {
                noteBody.setSpan(fontSpan, newStart, newEnd, 33);
            }
        }
    }

    /**
     * The holder's path and cached typeface are reset together. With fontEnabled the font covers
     * the whole body, and nothing is applied while the body is empty. Otherwise it goes only on a
     * non-empty selection, so a bare caret just records the new font for later calls.
     */
    public final void setFontPath(String fontPath) {
        if (this.fontEnabled.booleanValue()) {
            TextView textView = this.editText;
            if (textView != null) {
                FontPathHolder currentFont = this.currentFont;
                currentFont.cachedTypeface = null;
                currentFont.path = fontPath;
                CharSequence str = textView.getEditableText();
                if (str.length() > 0) {
                    applyFontSpan(0, str.length());
                    return;
                }
                return;
            }
            return;
        }
        TextView textView2 = this.editText;
        if (textView2 == null) {
            return;
        }
        FontPathHolder currentFont2 = this.currentFont;
        currentFont2.cachedTypeface = null;
        currentFont2.path = fontPath;
        int selectionStart = textView2.getSelectionStart();
        int selectionEnd = textView2.getSelectionEnd();
        if (selectionStart < selectionEnd) {
            applyFontSpan(selectionStart, selectionEnd);
        }
    }
}
