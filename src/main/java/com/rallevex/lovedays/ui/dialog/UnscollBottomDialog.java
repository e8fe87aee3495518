/*
 * Abstract base for bottom sheets. It creates a dialog that closes on the back key or an outside
 * tap, and hands the fragment to an UnscrollableBottomShowListener when the dialog shows.
 * Subclasses must supply prepareContent and cannot override onCreateDialog, which is final.
 */
package com.rallevex.lovedays.ui.dialog;

import android.app.Dialog;

import app.dialog.UnscrollableBottomShowListener;

public abstract class UnscollBottomDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    public com.google.android.material.bottomsheet.BottomSheetBehavior behavior;

    public abstract void prepareContent();

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.app.Dialog onCreateDialog(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new UnscrollableBottomShowListener(this));
        return dialog;
    }

    public UnscollBottomDialog() {
        super();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
