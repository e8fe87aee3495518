/*
 * Click handler for the event share screen's three actions, chosen by the id given at
 * construction. Every click first logs the analytics event "anniversary_share_click" through
 * MobclickAgent, with a label under the same key. Id 0 ("保存图片", save image) runs the
 * permission-gated save on the content card. Id 1 ("分享", share) shares the content card as an
 * image. Any other id ("返回", back) closes the screen. Ids 0 and 1 need the activity's binding to
 * be initialized.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.rallevex.lovedays.databinding.ActivityEventShareBinding;
import com.rallevex.lovedays.event.EventShareActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventShareClickListener implements View.OnClickListener {
    public final int id;
    public final EventShareActivity activity;

    public EventShareClickListener(EventShareActivity eventShareActivity, int i) {
        this.id = i;
        this.activity = eventShareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        EventShareActivity eventShareActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = EventShareActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(eventShareActivity, "this$0");
                // The label is a Chinese display string, so analytics reports group clicks by
                // these exact texts. Changing one splits the counts.
                String value1 = "保存图片";
                MobclickAgent.onEventObject(eventShareActivity, "anniversary_share_click", MapsKt.mapOf(new Pair("anniversary_share_click", value1)));
                ActivityEventShareBinding eventShareBinding = eventShareActivity.binding;
                // A null binding means the view binding has not been set yet. That state is
                // reported as an uninitialized-property error naming "binding".
                if (eventShareBinding != null) {
                    CardView cardView = eventShareBinding.content;
                    Intrinsics.checkNotNullExpressionValue(cardView, "content");
                    // The CardView `content` is the rendered card that gets saved. The activity
                    // asks for permission first and runs the save afterwards.
                    eventShareActivity.requestPermissionAndRun(cardView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws. It only ends the branch for
                // Java's flow analysis.
                throw null;
            case 1:
                int i3 = EventShareActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(eventShareActivity, "this$0");
                String value2 = "分享";
                MobclickAgent.onEventObject(eventShareActivity, "anniversary_share_click", MapsKt.mapOf(new Pair("anniversary_share_click", value2)));
                ActivityEventShareBinding eventShareBinding2 = eventShareActivity.binding;
                if (eventShareBinding2 != null) {
                    CardView cardView2 = eventShareBinding2.content;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "content");
                    // Shares the same card view that the save branch uses, so both actions output
                    // the same image.
                    eventShareActivity.shareImage(cardView2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i4 = EventShareActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(eventShareActivity, "this$0");
                String value3 = "返回";
                // The back action is logged before `finish()`, so the event is recorded even
                // though the screen closes.
                MobclickAgent.onEventObject(eventShareActivity, "anniversary_share_click", MapsKt.mapOf(new Pair("anniversary_share_click", value3)));
                eventShareActivity.finish();
                return;
        }
    }
}
