/*
 * Click handler for the note detail screen, where the constructor action picks the button
 * behaviour. Every branch except the last logs a Diary_details_click analytics event whose map
 * value names the button. It then shares the note, passes a note to the view model's update or
 * delete call, or closes the screen. The last branch opens an alert dialog.
 */
package app.note.ui;

import kotlin.collections.MapsKt;
import android.content.Intent;
import android.view.View;

import app.util2.DialogFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.rallevex.lovedays.note.NoteDetailActivity;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.note.NoteShareActivity;
import com.rallevex.utils.dialog.CustomAlertDialog;
import com.umeng.analytics.MobclickAgent;
import model.NoteModel;

public final class NoteDetailClickListener implements View.OnClickListener {
    public final int action;
    public final NoteDetailActivity activity;

    public NoteDetailClickListener(NoteDetailActivity noteDetailActivity, int action) {
        this.action = action;
        this.activity = noteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The event id and the map key are both Diary_details_click, so only the label
                // value tells the buttons apart in analytics.
                MobclickAgent.onEventObject(this.activity, "Diary_details_click", MapsKt.mapOf(new Pair("Diary_details_click", "分享")));
                Intent intent = new Intent(this.activity, (Class<?>) NoteShareActivity.class);
                intent.putExtra("note", this.activity.getViewModel().getNote());
                this.activity.startActivity(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_details_click", MapsKt.mapOf(new Pair("Diary_details_click", "下一篇")));
                // Navigation is disabled before updateNote starts. editingNote must be set, or
                // checkNotNull throws before anything is sent. NoteDetailHandler with action 2 is
                // the completion callback.
                this.activity.disableNavigation();
                NoteDetailViewModel viewModel = this.activity.getViewModel();
                NoteModel noteModel = this.activity.getViewModel().editingNote;
                Intrinsics.checkNotNull(noteModel);
                viewModel.updateNote(noteModel, new NoteDetailHandler(this.activity, 2));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_details_click", MapsKt.mapOf(new Pair("Diary_details_click", "上一篇")));
                // Follows the same pattern as action 1, but backupNote is handed to deleteNote and
                // NoteDetailHandler with action 3 is the callback.
                this.activity.disableNavigation();
                NoteDetailViewModel viewModel = this.activity.getViewModel();
                NoteModel noteModel = this.activity.getViewModel().backupNote;
                Intrinsics.checkNotNull(noteModel);
                viewModel.deleteNote(noteModel, new NoteDetailHandler(this.activity, 3));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MobclickAgent.onEventObject(this.activity, "Diary_details_click", MapsKt.mapOf(new Pair("Diary_details_click", "返回")));
                this.activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int dialogFlag = CustomAlertDialog.NO_VALUE;
                // The dialog is built by DialogFactory from resource ids, centered gravity and the
                // app dialog theme, with NoteDetailHandler action 5 passed in as its callback. It
                // is shown with a null tag, so it cannot be looked up by tag later.
                DialogFactory.INSTANCE.newAlertDialog(2131558524, 0, "", "", 2131951840, 2131952106, new NoteDetailHandler(this.activity, 5), android.view.Gravity.CENTER, com.rallevex.lovedays.R.style.AppMaterialDialogTheme).show(this.activity.getSupportFragmentManager(), null);
                return;
            }
        }
    }
}
