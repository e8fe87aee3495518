/*
 * Handles the positive button of a confirm dialog for either an event or a note, chosen by kind at
 * construction. On click the stored fragment and payload are cast to the matching types. So kind 0
 * must come with an EventFragment and an EventModel, and any other kind with a NoteFragment and a
 * NoteModel, or onClick throws ClassCastException. Each branch only starts a coroutine on the IO
 * dispatcher in its view model's scope and returns at once.
 */
package app.event;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import model.NoteModel;
import app.note.ui.LoadNotePicturesJobKt;
import app.note.ui.NoteFragmentHandler;
import com.rallevex.lovedays.event.EventFragment;
import com.rallevex.lovedays.event.EventViewModel;
import com.rallevex.lovedays.note.NoteFragment;
import com.rallevex.lovedays.note.NoteViewModel;
import com.rallevex.lovedays.ui.fragment.BaseFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final BaseFragment fragment;
    public final Parcelable payload;
    // Selects the confirmed item: 0 an event, otherwise a note.
    public final int kind;

    public DialogConfirmListener(BaseFragment baseFragment, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.payload = parcelable;
    }

    /**
     * which, the pressed button, is not read. The dialog is not dismissed here.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Parcelable parcelable = this.payload;
        BaseFragment baseFragment = this.fragment;
        switch (kind) {
            case 0: {
                EventFragment eventFragment = (EventFragment) baseFragment;
                EventModel eventModel = (EventModel) parcelable;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                Intrinsics.checkNotNullParameter(eventModel, "$event");
                int ignored = EventFragment.ZERO;
                EventViewModel eventViewModel = eventFragment.getEventViewModel();
                // Runs eventSyncCoroutine with the confirmed event. Because it lives in
                // viewModelScope, it is cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(eventViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> EventSyncCoroutineKt.eventSyncCoroutine(eventModel, eventViewModel, continuation));
                return;
            }
            default: {
                NoteFragment noteFragment = (NoteFragment) baseFragment;
                NoteModel noteModel = (NoteModel) parcelable;
                Intrinsics.checkNotNullParameter(noteFragment, "this$0");
                Intrinsics.checkNotNullParameter(noteModel, "$note");
                int ignored = NoteFragment.initialTab;
                NoteViewModel viewModel = noteFragment.getViewModel();
                // A handler wrapping the fragment, built with selector 2, is passed to
                // loadNotePicturesJob together with the note.
                NoteFragmentHandler noteFragmentHandler = new NoteFragmentHandler(noteFragment, 2);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadNotePicturesJobKt.loadNotePicturesJob(viewModel, noteModel, noteFragmentHandler, continuation));
                return;
            }
        }
    }
}
