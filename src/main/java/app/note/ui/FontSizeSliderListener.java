/*
 * Slider listener that turns the slider value into a font size, stores it on the span styler and
 * applies it to the current text selection.
 */
package app.note.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.RangeSlider;
import com.rallevex.lovedays.note.NewNoteActivity;
import editor.spans.ColorSizeSpanStyler;

public final class FontSizeSliderListener implements RangeSlider.OnChangeListener {
    public final ColorSizeSpanStyler tool;

    public FontSizeSliderListener(ColorSizeSpanStyler colorSizeSpanStyler) {
        this.tool = colorSizeSpanStyler;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        int requestNone = NewNoteActivity.REQUEST_NONE;
        ColorSizeSpanStyler tool = this.tool;
        Intrinsics.checkNotNullParameter(tool, "$tool");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");

        // slider value is an offset from the smallest font size, kept within 10..40
        int size = (int) value + 10;
        if (size < 10) {
            size = 10;
        } else if (size > 40) {
            size = 40;
        }
        // The size is stored even when nothing is selected, but the span is applied only when
        // start is strictly below end, so a bare caret leaves the text unchanged.
        tool.spanValue = size;
        TextView editText = tool.editText;
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        if (selectionStart < selectionEnd) {
            tool.applySpan(selectionStart, selectionEnd);
        }
    }
}
