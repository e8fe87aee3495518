/*
 * Drives the event list screen while a background-picker sheet is open. Each image pick writes the
 * chosen uri to the current event through the view model, and records in backgroundMode whether
 * that uri was empty. onConfirm reads the mode to decide what to run and whether the sheet may
 * close, while onCancel writes back the original uri. onHeightChanged shrinks and lifts the page
 * layout as the sheet rises. onDismiss restores the layout and clears the activity's loading state
 * and dialog reference.
 */
package app.event;

import analytics.EventLogger;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import billing.BillingManager;
import com.rallevex.lovedays.databinding.ActivityEventListBinding;
import com.rallevex.lovedays.event.EventListActivity;
import com.rallevex.lovedays.event.EventViewModel;
import com.rallevex.lovedays.ui.dialog.ThemeDialog;
import com.rallevex.lovedays.ui.dialog.UnscollBottomDialog;
import com.umeng.analytics.MobclickAgent;

public final class BackgroundPickerCallback extends com.bumptech.glide.SheetCallback {

    public final EventListActivity activity;
    // 1 for a preset background, 2 for a custom one
    public int backgroundMode;

    public BackgroundPickerCallback(EventListActivity eventListActivity) {
        this.activity = eventListActivity;
    }

    /**
     * Logs the cancel click. Only when originalUri is non-null is it written back to the current
     * event, undoing earlier picks; with null, the last uri set by onImagePicked stays on the
     * event.
     */
    @Override
    public final void onCancel(DialogFragment dialogFragment, String originalUri, String currentUri, int index) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialog");
        EventListActivity eventListActivity = this.activity;
        Intrinsics.checkNotNullParameter(eventListActivity, "context");
        MobclickAgent.onEventObject(eventListActivity, "anniversary_bg_click", MapsKt.mapOf(new Pair("anniversary_bg_click", "\u53d6\u6d88")));
        if (originalUri != null) {
            int ignored = EventListActivity.ZERO;
            eventListActivity.getEventViewModel().updateEventUri(eventListActivity.getCurrentEvent(), originalUri);
        }
    }

    /**
     * Returns whether the sheet may close. Before any pick, backgroundMode is still 0, so only the
     * confirm click is logged and true is returned. Mode 1, and mode 2 when canUseSubscriptions()
     * is false, launch deleteEventCoroutine for the current event. They then copy that event's
     * background into the dialog's selectedUri and log a label for the mode.
     */
    @Override
    public final boolean onConfirm(UnscollBottomDialog unscollBottomDialog) {
        Intrinsics.checkNotNullParameter(unscollBottomDialog, "dialog");
        EventListActivity eventListActivity = this.activity;
        EventLogger.logEvent(eventListActivity, "anniversary_bg_click", "\u786e\u8ba4");
        int mode = this.backgroundMode;
        boolean dismiss = true;
        if (mode != 1) {
            if (mode == 2) {
                BillingManager billingManager = BillingManager.INSTANCE;
                // When canUseSubscriptions() is true, the method returns false right after the
                // confirm log, so the sheet stays open and nothing else runs.
                if (BillingManager.INSTANCE.canUseSubscriptions()) {
                    return false;
                }
                int ignored = EventListActivity.ZERO;
                EventViewModel eventViewModel = eventListActivity.getEventViewModel();
                EventModel currentEvent = eventListActivity.getCurrentEvent();
                Intrinsics.checkNotNullParameter(currentEvent, "event");
                // The launch returns at once and the coroutine runs on the IO dispatcher in the
                // view model's scope. The next line casts the dialog to ThemeDialog, which throws
                // ClassCastException for any other dialog type.
                BuildersKt.launch(ViewModelKt.getViewModelScope(eventViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteEventCoroutineKt.deleteEventCoroutine(currentEvent, eventViewModel, continuation));
                ((ThemeDialog) unscollBottomDialog).selectedUri = currentEvent.background;
                EventLogger.logEvent(eventListActivity, "anniversary_bg_click", "\u81ea\u5b9a\u4e49\u80cc\u666f");
            } else {
                dismiss = true;
            }
        } else {
            int ignored = EventListActivity.ZERO;
            EventViewModel eventViewModel = eventListActivity.getEventViewModel();
            EventModel currentEvent = eventListActivity.getCurrentEvent();
            Intrinsics.checkNotNullParameter(currentEvent, "event");
            BuildersKt.launch(ViewModelKt.getViewModelScope(eventViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteEventCoroutineKt.deleteEventCoroutine(currentEvent, eventViewModel, continuation));
            ((ThemeDialog) unscollBottomDialog).selectedUri = currentEvent.background;
            EventLogger.logEvent(eventListActivity, "anniversary_bg_click", "\u9ed8\u8ba4\u80cc\u666f");
        }
        return dismiss;
    }

    /**
     * When the activity's binding has not been set, nothing is reset; an uninitialized-property
     * exception naming binding is thrown instead.
     */
    @Override
    public final void onDismiss() {
        EventListActivity eventListActivity = this.activity;
        ActivityEventListBinding activityEventListBinding = eventListActivity.binding;
        if (activityEventListBinding != null) {
            View layout = activityEventListBinding.layout;
            // Undoes i's scale and offset, clears loading and drops the activity's
            // reference to the dialog.
            layout.setScaleX(1.0f);
            layout.setScaleY(1.0f);
            layout.setTranslationY(0.0f);
            eventListActivity.setTransparentStatusBar();
            eventListActivity.getEventViewModel().loading.postValue(Boolean.FALSE);
            eventListActivity.themeDialog = null;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * An empty uri sets mode 2 and any other uri sets mode 1, so "" gives 2. The uri, empty or
     * not, is then stored on the current event at once, so it is already there before onConfirm or
     * onCancel runs.
     */
    @Override
    public final void onImagePicked(String uri) {
        int mode;
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (uri.length() == 0) {
            mode = 2;
        } else {
            mode = 1;
        }
        this.backgroundMode = mode;
        int ignored = EventListActivity.ZERO;
        EventListActivity eventListActivity = this.activity;
        eventListActivity.getEventViewModel().updateEventUri(eventListActivity.getCurrentEvent(), uri);
    }

    @Override
    public final void onHeightChanged(int offset) {
        EventListActivity eventListActivity = this.activity;
        ActivityEventListBinding activityEventListBinding = eventListActivity.binding;
        if (activityEventListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Worked example: height 2000 and offset 400 give scale 0.8, and the layout moves up by
        // 400 / 2 = 200 px. Because -offset / 2 is integer division, offset 401 also gives -200.
        int height = activityEventListBinding.layout.getHeight();
        // Shrink the page as the dialog slides up
        float scale = (float) (height - offset) / height;
        ActivityEventListBinding currentBinding = eventListActivity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both binding reads throw if it is unset. Scale X and Y get the same value, so the page
        // keeps its aspect ratio while shrinking.
        View layout = currentBinding.layout;
        layout.setScaleX(scale);
        layout.setScaleY(scale);
        layout.setTranslationY(-offset / 2);
    }
}
