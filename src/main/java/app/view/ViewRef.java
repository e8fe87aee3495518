/*
 * Holds a View only weakly, so this reference does not keep the view from being garbage-collected.
 */
package app.view;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference {
    public ViewRef(View view) {
        super(view);
    }
}
