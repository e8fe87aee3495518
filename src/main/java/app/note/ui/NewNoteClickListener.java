/*
 * Click handler for the new-note screen, where the action passed to the constructor picks one of
 * four behaviours: saving the note, opening the mood and weather dialog, opening the date picker,
 * or hiding the keyboard and then checking the picture limit. Each branch reads the activity's
 * binding and view model at click time instead of caching them, so one listener instance sees the
 * current note and binding.
 */
package app.note.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.lovedays.databinding.ActivityNewNoteBinding;
import com.rallevex.lovedays.note.NewNoteActivity;
import com.rallevex.lovedays.ui.dialog.expression.ExpressionDialog;
import expression.ContentStyle;
import expression.FooterStyle;
import note.keyboard.KeyboardLayoutController;
import model.NoteModel;

import java.util.Timer;

public final class NewNoteClickListener implements View.OnClickListener {
    public final int action;
    public final NewNoteActivity activity;

    public NewNoteClickListener(NewNoteActivity newNoteActivity, int action) {
        this.action = action;
        this.activity = newNoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.saveNote();
                return;
            }
            case 1: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                int dialogFlag = ExpressionDialog.DEFAULT_VALUE;
                NoteModel moodNote = this.activity.getViewModel().getNote();
                NoteModel weatherNote = this.activity.getViewModel().getNote();
                NoteModel dateNote = this.activity.getViewModel().getNote();
                // canSave must already hold a value, because a null LiveData value makes
                // checkNotNull throw before the dialog is built. That value is passed to the
                // dialog as hasDate.
                Boolean value = this.activity.getViewModel().canSave.getValue();
                Intrinsics.checkNotNull(value);
                boolean booleanValue = value.booleanValue();
                NewNoteHandler callback = new NewNoteHandler(this.activity, 4);
                ContentStyle mood = moodNote.mood;
                Intrinsics.checkNotNullParameter(mood, "mood");
                FooterStyle weather = weatherNote.weather;
                Intrinsics.checkNotNullParameter(weather, "weather");
                // The dialog is filled from fields read off the note: mood, weather and diaryTime.
                // Mood and weather are null-checked just above, so a note missing either one fails
                // before the dialog exists, and NewNoteHandler with action 4 is handed over as its
                // callback.
                ExpressionDialog dialog = new ExpressionDialog();
                dialog.layoutRes = 2131558516;
                dialog.expressionType = mood;
                dialog.weatherType = weather;
                dialog.dateMillis = dateNote.diaryTime;
                dialog.hasDate = booleanValue;
                dialog.callback = callback;
                dialog.show(this.activity.getSupportFragmentManager(), "");
                return;
            }
            case 2: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.showDatePicker();
                return;
            }
            default: {
                int requestNone = NewNoteActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // binding is set by the activity. Reading it before that raises an
                // uninitialized-property exception named binding rather than a plain
                // NullPointerException.
                ActivityNewNoteBinding activityNewNoteBinding = this.activity.binding;
                if (activityNewNoteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The keyboard is hidden through the editor when the editor has focus, and through
                // the root content layout otherwise.
                if (activityNewNoteBinding.noteEdit.isFocused()) {
                    KeyboardLayoutController textControl = this.activity.getTextControl();
                    ActivityNewNoteBinding currentBinding = this.activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatEditText etNewNoteTitle = currentBinding.noteEdit;
                    Intrinsics.checkNotNullExpressionValue(etNewNoteTitle, "etNewNoteTitle");
                    textControl.hideKeyboard(etNewNoteTitle);
                } else {
                    KeyboardLayoutController textControl = this.activity.getTextControl();
                    ActivityNewNoteBinding currentBinding = this.activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout content = currentBinding.content;
                    Intrinsics.checkNotNullExpressionValue(content, "content");
                    textControl.hideKeyboard(content);
                }
                // A DelayedActionTask with action 0 runs 300 ms later on a new Timer thread.
                // checkPictureLimit runs right away and does not wait for it.
                new Timer().schedule(new DelayedActionTask(this.activity, 0), 300L);
                this.activity.checkPictureLimit();
                return;
            }
        }
    }
}
