/*
 * Routes clicks on the share screen of a BrivaVikShareActivity, with each instance fixed to one
 * button through actionId. Save and share both take the card view from the activity's binding and
 * pass it to an activity method. Back only logs and closes.
 */
package app.brivavik.callback;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.rallevex.lovedays.databinding.ActivityBrivavikShareBinding;
import com.rallevex.lovedays.brivavik.BrivaVikShareActivity;
import com.umeng.analytics.MobclickAgent;



/**
 * actionId 0 saves the card image through a permission request, 1 shares it, and any other value
 * finishes the activity. Each branch first logs a "drarinex_share_click" event.
 */
public final class BrivaVikShareClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Every value other than 0 and 1 behaves as back.
     */
    public final int actionId;
    public final BrivaVikShareActivity activity;

    public BrivaVikShareClickListener(BrivaVikShareActivity brivaVikShareActivity, int i) {
        this.actionId = i;
        this.activity = brivaVikShareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        BrivaVikShareActivity brivaVikShareActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = BrivaVikShareActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(brivaVikShareActivity, "this$0");
                // The activity itself is the Umeng Context here, whereas the fragment listeners
                // call requireContext.
                MobclickAgent.onEventObject(brivaVikShareActivity, "drarinex_share_click", MapsKt.mapOf(new Pair("drarinex_share_click", "保存图片")));
                ActivityBrivavikShareBinding activityBrivavikShareBinding = brivaVikShareActivity.binding;
                // binding must be set before any click. A null value throws
                // UninitializedPropertyAccessException naming "binding", and the throw null never
                // runs.
                if (activityBrivavikShareBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView = activityBrivavikShareBinding.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "content");
                // Saving hands the CardView to requestPermissionAndRun, while sharing in the next
                // branch passes the same view to shareImage. The two branches differ only in the
                // method and the label.
                brivaVikShareActivity.requestPermissionAndRun(cardView);
                return;
            case 1:
                int i3 = BrivaVikShareActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(brivaVikShareActivity, "this$0");
                MobclickAgent.onEventObject(brivaVikShareActivity, "drarinex_share_click", MapsKt.mapOf(new Pair("drarinex_share_click", "分享")));
                ActivityBrivavikShareBinding activityBrivavikShareBinding2 = brivaVikShareActivity.binding;
                if (activityBrivavikShareBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView2 = activityBrivavikShareBinding2.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView2, "content");
                brivaVikShareActivity.shareImage(cardView2);
                return;
            default:
                int i4 = BrivaVikShareActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(brivaVikShareActivity, "this$0");
                MobclickAgent.onEventObject(brivaVikShareActivity, "drarinex_share_click", MapsKt.mapOf(new Pair("drarinex_share_click", "返回")));
                // Back ends the activity right after logging, with no other cleanup here.
                brivaVikShareActivity.finish();
                return;
        }
    }
}
