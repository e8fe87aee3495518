/*
 * Routes two events into one Function1: applied window insets are passed to it and then consumed,
 * while an interstitial close stamps both cooldown times in AdManager and reports ShowSucceed.
 */
package ads.flow;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsCloseListener implements OnCloseCallback, OnApplyWindowInsetsListener {

    public final Function1 callback;

    public WindowInsetsCloseListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
         callback.invoke(insets);
        // Consumed insets are not dispatched further down the view tree.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final void onClose() {

        // 记录关闭时间，用于冷却判断
        AdManager.lastInterstitialTime = System.currentTimeMillis();
        AdManager.lastCloseTime = AdManager.lastInterstitialTime;

        callback.invoke(AdShowResult.ShowSucceed);
    }
}
