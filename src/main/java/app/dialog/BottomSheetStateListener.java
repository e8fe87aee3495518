/*
 * Bottom sheet callback that keeps the sheet from being dragged down: as soon as a drag starts,
 * the sheet is pushed straight back to expanded. Slide offsets are ignored.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior behavior;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // In BottomSheetBehavior, state 1 is STATE_DRAGGING and 3 is STATE_EXPANDED, so a user
        // drag ends with the sheet expanded rather than collapsed or hidden.
        if (newState == 1) {
            this.behavior.setState(3);
        }
    }
}
