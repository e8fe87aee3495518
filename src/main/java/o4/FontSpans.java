package o4;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Font helpers of the note editor: the font spans of a text, and the typeface of a downloaded
 * font, found as "&lt;path&gt;.ttf" or else "&lt;path&gt;.otf" in the font directory (as
 * BindingAdapters.applyFont finds it).
 */
public final class FontSpans {
    private FontSpans() {
    }

    /** The text's FontPathSpans, in span order. */
    public static MetricAffectingSpan[] fontSpans(Spanned text) {
        List<MetricAffectingSpan> spans = new ArrayList<>();
        for (MetricAffectingSpan span : text.getSpans(0, text.length(), MetricAffectingSpan.class)) {
            if (span instanceof FontPathSpan) {
                spans.add(span);
            }
        }
        return spans.toArray(new MetricAffectingSpan[0]);
    }

    /** The font's typeface, or null when its file is missing or unreadable. */
    public static Typeface loadTypeface(String fontDirectory, String path) {
        File file = new File(fontDirectory, path + ".ttf");
        if (!file.exists()) {
            file = new File(fontDirectory, path + ".otf");
        }
        if (!file.exists()) {
            return null;
        }
        try {
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
