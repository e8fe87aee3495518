/*
 * Receives activity results for the new-event screen and passes them to the view model's
 * `updateBackground`. The id given at construction says which result type arrives. Id 0 expects a
 * Boolean, and `true` calls `updateBackground(null)`. Any other id expects an ActivityResult, and
 * on an OK result passes the returned intent's data Uri. Every other outcome leaves the background
 * unchanged.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rallevex.lovedays.event.NewEventActivity;
import com.rallevex.lovedays.event.NewEventViewModel;


public final class NewEventResultCallback implements ActivityResultCallback {
    public final int id;
    public final NewEventActivity activity;

    public NewEventResultCallback(NewEventActivity newEventActivity, int i) {
        this.id = i;
        this.activity = newEventActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.id;
        NewEventActivity newEventActivity = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = NewEventActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(newEventActivity, "this$0");
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    newEventActivity.getViewModel().updateBackground(null);
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = NewEventActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(newEventActivity, "this$0");
                // -1 is Activity.RESULT_OK. Cancelled or custom result codes fall through without
                // touching the view model.
                if (activityResult.getResultCode() == -1) {
                    NewEventViewModel viewModel = newEventActivity.getViewModel();
                    Intent data = activityResult.getData();
                    // An OK result must carry an intent. A null intent throws here, before
                    // `getData()` is read.
                    Intrinsics.checkNotNull(data);
                    viewModel.updateBackground(data.getData());
                    return;
                }
                return;
        }
    }
}
