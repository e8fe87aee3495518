package o4;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Font span below API 28, where TypefaceSpan cannot take a Typeface: sets the typeface on the
 * paint itself and keeps its font path.
 */
public final class LegacyTypefaceSpan extends MetricAffectingSpan implements FontPathSpan {
    private final Typeface typeface;
    private final String path;

    public LegacyTypefaceSpan(Typeface typeface, String path) {
        this.typeface = typeface;
        this.path = path;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean matches(FontPathHolder font) {
        return path.equals(font.path);
    }
}
