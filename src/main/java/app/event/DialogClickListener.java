package app.event;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.note.NoteDetailActivity;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.note.ui.DeleteEntityTask;
import app.note.ui.NoteDetailHandler;
import app.util3.Dispatchers;
import app.util3.NullChecks;

/**
 * The id picks the action, and the activity must match it or the cast throws ClassCastException.
 * Ids 0 and 2 close NewEventActivity, and 1 saves through its view model. Any other id deletes the
 * note shown in NoteDetailActivity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final BaseActivity activity;

    public DialogClickListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.id;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = NewEventActivity.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter((NewEventActivity) baseActivity, "this$0");
                baseActivity.finish();
                return;
            case 1:
                int i4 = NewEventActivity.DEFAULT_VALUE;
                NewEventActivity newEventActivity = (NewEventActivity) baseActivity;
                NullChecks.checkNotNullParameter(newEventActivity, "this$0");
                NewEventViewModel viewModel = newEventActivity.getViewModel();
                viewModel.getClass();
                // The save runs in the view model's scope, so it is not cancelled when the dialog
                // or this listener goes away.
                com.bumptech.glide.d_2.v(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveEntityTask(viewModel, null), 3);
                return;
            case 2:
                int i5 = NewEventActivity.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter((NewEventActivity) baseActivity, "this$0");
                baseActivity.finish();
                return;
            // Any id not handled above is treated as a note delete, so the activity must be a
            // NoteDetailActivity.
            default:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) baseActivity;
                NullChecks.checkNotNullParameter(noteDetailActivity, "this$0");
                int i6 = NoteDetailActivity.DEFAULT_POSITION;
                NoteDetailViewModel viewModel2 = noteDetailActivity.getViewModel();
                NoteDetailHandler noteDetailHandler = new NoteDetailHandler(noteDetailActivity, 4);
                viewModel2.getClass();
                // The delete runs on Dispatchers.Default, off the main thread. The handler is
                // handed to the task, which runs it.
                com.bumptech.glide.d_2.v(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.Default, 0, new DeleteEntityTask(viewModel2, noteDetailHandler, null), 2);
                return;
        }
    }
}
