/*
 * disableScroll is overridden with an empty body, so calling it does nothing.
 */
package app.oss;

import com.bumptech.glide.ThemePickListener;

public final class NoScrollDialog extends ThemePickListener {

    @Override
    public final void disableScroll() {}
}
