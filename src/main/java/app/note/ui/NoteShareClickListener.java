/*
 * Click handler for the note share screen. Action 0 and any action above 1 run the same steps: log
 * a Diary_share_click event with the same label, set RESULT_OK with an empty intent, and finish.
 * Action 1 logs a different label and shares the card view as an image.
 */
package app.note.ui;

import kotlin.collections.MapsKt;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.rallevex.lovedays.databinding.ActivityNoteShareBinding;
import com.rallevex.lovedays.note.NoteShareActivity;
import com.umeng.analytics.MobclickAgent;

public final class NoteShareClickListener implements View.OnClickListener {
    public final int action;
    public final NoteShareActivity activity;

    public NoteShareClickListener(NoteShareActivity noteShareActivity, int action) {
        this.action = action;
        this.activity = noteShareActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int defaultValue = NoteShareActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_share_click", MapsKt.mapOf(new Pair("Diary_share_click", "完成")));
                // -1 is Activity.RESULT_OK. The intent carries no extras, so the caller only
                // learns that the screen was completed.
                this.activity.setResult(-1, new Intent());
                this.activity.finish();
                return;
            }
            case 1: {
                int defaultValue = NoteShareActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_share_click", MapsKt.mapOf(new Pair("Diary_share_click", "分享")));
                // binding must be set, or an uninitialized-property exception is thrown before
                // shareImage runs.
                ActivityNoteShareBinding activityNoteShareBinding = this.activity.binding;
                if (activityNoteShareBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView content = activityNoteShareBinding.cardView;
                Intrinsics.checkNotNullExpressionValue(content, "content");
                // shareImage receives the binding's cardView, so sharing a different view means
                // changing this argument.
                this.activity.shareImage(content);
                return;
            }
            default: {
                int defaultValue = NoteShareActivity.$stable;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_share_click", MapsKt.mapOf(new Pair("Diary_share_click", "完成")));
                this.activity.setResult(-1, new Intent());
                this.activity.finish();
                return;
            }
        }
    }
}
