/*
 * Shows a loaded splash ad by placing it and its close listener in static fields and starting
 * OpenAdActivity. If the ad has no splash view, nothing is launched and the listener is closed at
 * once.
 */
package ads2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.rallevex.ad.impl.ui.OpenAdActivity;

import ads.flow.InsetsBinder;
import ads.flow.OnCloseCallback;
import ads.flow.WindowInsetsCloseListener;

public final class CsjSplashAd extends InsetsBinder {
    /**
     * These fields are shared by all instances, and each bindInsets call with a non-null view
     * replaces the previous ad and callback.
     */
    public static CSJSplashAd splashAd;
    public static OnCloseCallback closeCallback;
    public final CSJSplashAd ad;

    public CsjSplashAd(CSJSplashAd ad) {
        this.ad = ad;
    }

    @Override
    public final void bindInsets(FragmentActivity activity, WindowInsetsCloseListener closeListener) {
        View view = ad.getSplashView();
        if (view != null) {
            splashAd = ad;
            closeCallback = closeListener;
            activity.startActivity(new Intent(activity, OpenAdActivity.class));
        } else {
            closeListener.onClose();
        }
    }
}
