/*
 * Click handler for the note list fragment. Action 0 logs an analytics event and opens a month
 * picker seeded with the page's year and month. Any other action logs an event and launches the
 * new-note screen, attaching the view model's note as a draft when isRefreshing is true.
 */
package app.note.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import monthdata.ItemDetail;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NoteFragment;
import com.rallevex.lovedays.ui.dialog.month.CustomMonthPickerDialog;
import com.umeng.analytics.MobclickAgent;
import model.NoteModel;
import com.rallevex.lovedays.R;

public final class NoteFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final NoteFragment fragment;

    public NoteFragmentClickListener(NoteFragment noteFragment, int action) {
        this.action = action;
        this.fragment = noteFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int initialTab = NoteFragment.initialTab;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext, "Diary_click", MapsKt.mapOf(new Pair("Diary_click", "时间选择器")));
                ItemDetail itemDetail = this.fragment.getViewModel().getPageState();
                NoteFragmentHandler callback = new NoteFragmentHandler(this.fragment, 1);
                CustomMonthPickerDialog dialog = new CustomMonthPickerDialog();
                dialog.layoutRes = R.layout.dialog_month_picker;
                // A new ItemDetail is built from the page state's year and month, so the dialog
                // does not hold the page state object itself.
                dialog.setSelection(new ItemDetail(itemDetail.year, itemDetail.month));
                // NoteFragmentHandler with action 1 is handed to the dialog as its callback.
                dialog.callback = callback;
                // The dialog is shown on the child fragment manager, which ties it to this
                // fragment rather than to its activity.
                dialog.show(this.fragment.getChildFragmentManager(), "");
                return;
            }
            default: {
                int initialTab = NoteFragment.initialTab;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MobclickAgent.onEventObject(requireContext, "Diary_click", MapsKt.mapOf(new Pair("Diary_click", "添加日记")));
                Intent intent = new Intent(this.fragment.requireContext(), (Class<?>) NewNoteActivity.class);
                // isRefreshing must hold a value, since null makes checkNotNull throw. When it is
                // true, the view model's note is sent with is_draft set, and an unset note raises
                // an uninitialized-property exception named draftNote.
                Boolean value = (Boolean) this.fragment.getViewModel().isRefreshing.getValue();
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    NoteModel noteModel = this.fragment.getViewModel().note;
                    if (noteModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("draftNote");
                        throw null;
                    }
                    intent.putExtra("note", noteModel);
                    intent.putExtra("is_draft", true);
                }
                // The intent goes through getActivityLauncher() rather than startActivity.
                this.fragment.getActivityLauncher().launch(intent);
                return;
            }
        }
    }
}
