package o4;

import android.graphics.Typeface;

/**
 * The font the note editor applies next: its path (a downloaded font's id, "0" for the default
 * font) and the typeface loaded for it, which is cleared whenever the path changes.
 */
public final class FontPathHolder {
    public String path;
    public Typeface cachedTypeface;

    public FontPathHolder(String path) {
        this.path = path;
    }
}
