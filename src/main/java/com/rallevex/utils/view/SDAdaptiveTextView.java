/*
 * A text view that breaks lines character by character so the text fits its current width.
 */
package com.rallevex.utils.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class SDAdaptiveTextView extends androidx.appcompat.widget.AppCompatTextView {

    public SDAdaptiveTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The width comes from the last layout. Before layout it is zero, so the budget goes negative
     * and every character ends up on its own line.
     */
    public void setAdaptiveText(String text) {
        setText(text);
        String str = getText().toString();
        Paint paint = getPaint();
        float scrW = getWidth() - getPaddingLeft() - getPaddingRight();
        // split drops trailing empty strings, so newlines at the end of the text are lost.
        String[] pl = str.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String aPl : pl) {
            if (paint.measureText(aPl) <= scrW) {
                sb.append(aPl).append("\n");
                continue;
            }
            float bodHW = 0;
            // Example with width 100 and 40-pixel characters: a reaches 40, b reaches 80, and c
            // reaches 120, which exceeds 100. A newline is added, the total resets, and i--
            // retries c on the new line at 40.
            for (int i = 0; i != aPl.length(); i++) {
                Character word = aPl.charAt(i);
                float wordW = paint.measureText(word + "");
                bodHW += wordW;
                // a character wider than the line still goes on an empty line
                if (bodHW <= scrW || bodHW == wordW) {
                    sb.append(word);
                } else {
                    sb.append("\n");
                    bodHW = 0;
                    i--;
                }
            }
            sb.append("\n");
        }
        if (sb.length() > 0) {
            // Removes the newline appended after the last line.
            sb.setLength(sb.length() - 1);
        }
        setText(sb.toString());
    }

}
