/*
 * Text watcher that recomputes whether the new note can be saved after each edit. Both action
 * values run the same steps, and the before and on-change callbacks do nothing.
 */
package app.note.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.lovedays.databinding.ActivityNewNoteBinding;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.note.NewNoteViewModel;

public final class NewNoteTextWatcher implements TextWatcher {
    public final int action;
    public final NewNoteActivity activity;

    public NewNoteTextWatcher(NewNoteActivity newNoteActivity, int action) {
        this.action = action;
        this.activity = newNoteActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.action) {
            case 0: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                // The Editable argument is not read. The text always comes from the binding's
                // editor, so the result depends on the editor even when this watcher is attached
                // to another field.
                NewNoteViewModel viewModel = this.activity.getViewModel();
                // Reading binding before the activity assigns it throws an uninitialized-property
                // exception rather than skipping the update.
                ActivityNewNoteBinding activityNewNoteBinding = this.activity.binding;
                if (activityNewNoteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewModel.updateSaveEnabled(activityNewNoteBinding.editor.getText());
                return;
            }
            default: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                NewNoteViewModel viewModel = this.activity.getViewModel();
                ActivityNewNoteBinding activityNewNoteBinding = this.activity.binding;
                if (activityNewNoteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewModel.updateSaveEnabled(activityNewNoteBinding.editor.getText());
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
