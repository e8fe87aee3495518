/*
 * Shows a bottom sheet with two tappable views. Each gets a DrarinexDialogClickListener tagged 0
 * or 1, so one listener class can tell them apart. The sheet needs its listener: onViewCreated
 * closes it when listener is null, and onDismiss resets it, so the caller must set it again before
 * each showing.
 */
package com.rallevex.lovedays.ui.dialog;

import app.dialog.DrarinexDialogClickListener;

public final class DrarinexDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Caller-supplied callback; it is required when the view is created and is null after every
     * dismiss.
     */
    public kotlin.jvm.functions.Function1 listener;

    @java.lang.Override()
    public final void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, 2132017162);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(2131558522, container, false);
    }

    @java.lang.Override()
    public final void onDismiss(@org.jetbrains.annotations.NotNull()
    android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        listener = null;
    }

    @java.lang.Override()
    public final void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closing here means no taps can arrive while no callback is set.
        if (listener == null) {
            dismiss();
            return;
        }
        view.findViewById(2131362027).setOnClickListener(new DrarinexDialogClickListener(this, 0));
        view.findViewById(2131362028).setOnClickListener(new DrarinexDialogClickListener(this, 1));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
