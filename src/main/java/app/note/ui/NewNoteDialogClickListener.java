/*
 * Dialog button handler for the new-note screen, where the constructor action, not the clicked
 * button index, decides what happens. Action 0 closes the screen. Actions 1 and 2 save the
 * editor's HTML with the flag false or true, passing a NoteCounterHandler of matching action as
 * the callback. Any other action removes the note in a coroutine and closes the screen.
 */
package app.note.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.rallevex.lovedays.databinding.ActivityNewNoteBinding;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NewNoteViewModel;

public final class NewNoteDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final NewNoteActivity activity;

    public NewNoteDialogClickListener(NewNoteActivity newNoteActivity, int action) {
        this.action = action;
        this.activity = newNoteActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            case 1: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                NewNoteViewModel viewModel = this.activity.getViewModel();
                ActivityNewNoteBinding activityNewNoteBinding = this.activity.binding;
                if (activityNewNoteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The HTML is read from the editor at the moment of the click, so it reflects
                // everything typed up to then.
                String html = activityNewNoteBinding.editor.getHtml();
                Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
                viewModel.save(false, html, new NoteCounterHandler(this.activity, 0));
                return;
            }
            case 2: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                NewNoteViewModel viewModel = this.activity.getViewModel();
                ActivityNewNoteBinding activityNewNoteBinding = this.activity.binding;
                if (activityNewNoteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String html = activityNewNoteBinding.editor.getHtml();
                Intrinsics.checkNotNullExpressionValue(html, "getHtml(...)");
                viewModel.save(true, html, new NoteCounterHandler(this.activity, 1));
                return;
            }
            default: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                NewNoteViewModel viewModel = this.activity.getViewModel();
                // getClass() is called only so that it fails with a NullPointerException if the
                // view model is null.
                viewModel.getClass();
                // launch on Dispatchers.Main only schedules NewNoteSaveLambda in the view model's
                // scope and returns, so finish() below runs before the note is removed. The
                // removal depends on the view model's scope, not on this listener.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new NewNoteSaveLambda(viewModel, null));
                this.activity.finish();
                return;
            }
        }
    }
}
