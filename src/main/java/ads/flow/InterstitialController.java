/*
 * Abstract interstitial base keeping the activity, a result state that starts as ShowFailed, and a
 * close listener; subclasses implement bind.
 */
package ads.flow;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public abstract class InterstitialController {
    public Activity activity;
    public AdShowResult state = AdShowResult.ShowFailed;
    public OnCloseCallback closeListener;
    public abstract void bind(FragmentActivity activity, OnCloseCallback closeIcon);
}
