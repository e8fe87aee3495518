/*
 * One dialog-button listener serves two screens, and the id given at construction picks the
 * action. Ids 0 and 2 close the new-event screen. Id 1 launches SaveEventCoroutine in the
 * new-event view model's scope. Any other id treats the activity as the note-detail screen and
 * launches ThemeCountCoroutine on the default dispatcher, along with a NoteDetailHandler. The
 * button index passed to onClick is ignored. The activity's class must match what its id expects,
 * or the cast throws ClassCastException.
 */
package app.event;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.note.NoteDetailActivity;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.ui.activity.BaseActivity;

import app.note.ui.ThemeCountCoroutine;
import app.note.ui.NoteDetailHandler;
import kotlinx.coroutines.Dispatchers;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. It must agree with the concrete type of `activity`.
     */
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
                Intrinsics.checkNotNullParameter((NewEventActivity) baseActivity, "this$0");
                baseActivity.finish();
                return;
            case 1:
                int i4 = NewEventActivity.DEFAULT_VALUE;
                NewEventActivity newEventActivity = (NewEventActivity) baseActivity;
                Intrinsics.checkNotNullParameter(newEventActivity, "this$0");
                NewEventViewModel viewModel = newEventActivity.getViewModel();
                // `getClass()` throws NullPointerException if the view model is null, so the
                // launch below never runs with a null receiver.
                viewModel.getClass();
                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared. The empty context keeps the scope's own dispatcher.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEventCoroutine(viewModel, null));
                return;
            case 2:
                int i5 = NewEventActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((NewEventActivity) baseActivity, "this$0");
                baseActivity.finish();
                return;
            default:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(noteDetailActivity, "this$0");
                NoteDetailViewModel viewModel2 = noteDetailActivity.getViewModel();
                NoteDetailHandler noteDetailHandler = new NoteDetailHandler(noteDetailActivity, 4);
                viewModel2.getClass();
                // Unlike id 1, this work runs on Dispatchers.Default, off the main thread. The
                // lambda ignores the scope and only forwards the continuation to
                // ThemeCountCoroutine.run.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new ThemeCountCoroutine(viewModel2, noteDetailHandler).run(continuation));
                return;
        }
    }
}
