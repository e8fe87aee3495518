/*
 * Tracks fonts for one context: the current font, a lazily resolved font directory path, and
 * pendingFonts keyed by font id. isAvailable decides whether a font can be used now.
 * FontScaleUpdate removes a font's pendingFonts entry once its progress passes 1.0, which clears
 * one of the conditions isAvailable checks.
 */
package app.font2;

import android.content.Context;

import ads.MultiActionLambda;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.rallevex.lovedays.utils.font.Font;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;

public final class FontManager {
    public Font currentFont;
    public final Context context;
    public final CoroutineScope scope;
    public final Lazy fontDirectory$delegate;
    public final HashMap pendingFonts;

    public FontManager(Context context, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.context = context;
        this.scope = scope;
        this.fontDirectory$delegate = LazyKt.lazy(new MultiActionLambda(this, 8));
        this.pendingFonts = new HashMap();
    }

    // Built-in fonts (id 0) count as available; others need a complete file and no pending download.
    public final boolean isAvailable(Font font) {
        Intrinsics.checkNotNullParameter(font, "font");
        boolean z = true;
        int id = font.getId();
        if (id != 0) {
            // The lazy delegate resolves the directory path on first access only; its value is
            // used as a String path.
            File file = new File((String) this.fontDirectory$delegate.getValue(), font.getFile());
            // A size mismatch counts as missing, for example a file of 40 bytes when getSize() is
            // 100. Any pendingFonts entry also blocks the font, even when the file is complete.
            // The int id is boxed to Integer, the key type FontScaleUpdate removes with.
            if (!(file.exists() && file.length() == font.getSize()) || this.pendingFonts.get(id) != null) {
                z = false;
            }
        }
        return z;
    }
}
