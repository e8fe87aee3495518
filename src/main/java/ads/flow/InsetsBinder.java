/*
 * Abstract hook that receives an activity together with a WindowInsetsCloseListener.
 */
package ads.flow;

import androidx.fragment.app.FragmentActivity;

public abstract class InsetsBinder {
    public abstract void bindInsets(FragmentActivity activity, WindowInsetsCloseListener insetsListener);
}
