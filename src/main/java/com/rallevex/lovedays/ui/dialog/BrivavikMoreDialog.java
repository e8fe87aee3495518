/*
 * Shows a bottom sheet with four tappable rows. Each row gets a MoreDialogClickListener tagged
 * with its index 0 to 3, so one listener class can tell the rows apart. The sheet only works while
 * listener is set: onViewCreated closes it at once when listener is null, and onDismiss clears it.
 * Two views are shown or hidden depending on whether subscriptions can be used.
 */
package com.rallevex.lovedays.ui.dialog;

import android.view.View;

import billing.BillingManager;

import app.dialog.MoreDialogClickListener;

public final class BrivavikMoreDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Callback supplied by the caller; it must be non-null when the view is created and is reset
     * to null on every dismiss.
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
        return inflater.inflate(2131558521, container, false);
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
        // With no callback the rows would have nothing to report to, so the sheet closes instead
        // of wiring them.
        if (listener == null) {
            dismiss();
            return;
        }
        View optionalView = view.findViewById(2131362362);
        BillingManager billingManager = BillingManager.INSTANCE;
        // 0 and 8 are View.VISIBLE and View.GONE; this view and the first row disappear together
        // when subscriptions cannot be used, though the first row's click listener is still
        // attached.
        optionalView.setVisibility(BillingManager.canUseSubscriptions() ? 0 : 8);
        view.findViewById(2131362745).setVisibility(BillingManager.canUseSubscriptions() ? 0 : 8);
        view.findViewById(2131362745).setOnClickListener(new MoreDialogClickListener(this, 0));
        view.findViewById(2131362746).setOnClickListener(new MoreDialogClickListener(this, 1));
        view.findViewById(2131362747).setOnClickListener(new MoreDialogClickListener(this, 2));
        view.findViewById(2131362748).setOnClickListener(new MoreDialogClickListener(this, 3));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
