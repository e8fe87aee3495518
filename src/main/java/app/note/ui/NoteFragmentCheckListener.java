/*
 * Toggle listener for the note list that copies the checked state into the view model and, when
 * switched off, clears the current selection.
 */
package app.note.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.lovedays.note.NoteFragment;
import com.rallevex.lovedays.note.NoteViewModel;

public final class NoteFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NoteFragment fragment;

    public NoteFragmentCheckListener(NoteFragment noteFragment) {
        this.fragment = noteFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int initialTab = NoteFragment.initialTab;
        NoteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NoteViewModel viewModel = fragment.getViewModel();
        // setValue updates flagLiveData at once, while isLoadingMore below uses postValue, so its
        // observers see false only on a later main-loop pass.
        viewModel.flagLiveData.setValue(Boolean.valueOf(isChecked));
        if (!isChecked) {
            viewModel.selectedIds.clear();
            viewModel.isLoadingMore.postValue(Boolean.FALSE);
        }
    }
}
