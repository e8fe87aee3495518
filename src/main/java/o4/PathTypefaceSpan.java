package o4;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Font span for API 28 and later: a TypefaceSpan that keeps its font path.
 */
public final class PathTypefaceSpan extends TypefaceSpan implements FontPathSpan {
    private final String path;

    public PathTypefaceSpan(Typeface typeface, String path) {
        super(typeface);
        this.path = path;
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
