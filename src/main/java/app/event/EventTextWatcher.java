/*
 * Enables or disables a confirm control after each text edit. kind chooses which screen's rule
 * applies, and target is cast to that screen's type. Only afterTextChanged acts; the other two
 * callbacks are empty.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.ui.dialog.InputDialog;
import com.rallevex.utils.ui.FeedbackActivity;

public final class EventTextWatcher implements TextWatcher {

    // Selects the screen this watcher serves: 0 new event, 1 input dialog, otherwise feedback.
    public final int kind;
    public final Object target;

    public EventTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean enabled = false;
        Object target = this.target;
        switch (this.kind) {
            // Reads the title from the view model's eventHolder rather than from s, and a null
            // holder value throws. hasTitle is posted true only when that stored title is
            // non-empty.
            case 0: {
                NewEventActivity newEventActivity = (NewEventActivity) target;
                int ignored = NewEventActivity.DEFAULT_VALUE;
                NewEventViewModel viewModel = newEventActivity.getViewModel();
                MutableLiveData mutableLiveData = viewModel.hasTitle;
                Object value = viewModel.eventHolder.getValue();
                Intrinsics.checkNotNull(value);
                if (((EventModel) value).title.length() > 0) {
                    enabled = true;
                }
                mutableLiveData.postValue(enabled);
                return;
            }
            case 1: {
                // A null Editable counts as length 0. The complete button is disabled only when
                // the dialog is required and the text is empty: required with length 0 disables
                // it, while not required with length 0 enables it.
                int length = s != null ? s.length() : 0;
                InputDialog inputDialog = (InputDialog) target;
                TextView textView = inputDialog.completeButton;
                if (textView != null) {
                    if (!inputDialog.required || length != 0) {
                        enabled = true;
                    }
                    textView.setEnabled(enabled);
                    return;
                } else {
                    // If completeButton has not been set, this throws rather than skipping the
                    // update.
                    Intrinsics.throwUninitializedPropertyAccessException("btnCompleted");
                    throw null;
                }
            }
            default: {
                // The submit button is looked up again on every edit, and is enabled only for
                // non-empty text.
                View submitButton = ((FeedbackActivity) target).findViewById(R.id.btnSubmit);
                if (s != null && s.length() > 0) {
                    enabled = true;
                }
                submitButton.setEnabled(enabled);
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
