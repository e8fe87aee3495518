/*
 * Shows an alert dialog whose layout, theme, window gravity, title, message and up to three button
 * labels come from public fields set before showing. onCreate applies themeRes, and onCreateView
 * inflates layoutRes. onStart stretches the window to full width with the chosen gravity.
 * onViewCreated fills the texts and wires each clickable view to a DebouncedClickHandler, tagged 0
 * to 3, with a 400 ms argument. Any view the layout lacks is skipped, so a custom layoutRes may
 * leave buttons out. callback is cleared on dismiss, and a missing callback closes the dialog as
 * soon as its view exists.
 */
package com.rallevex.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.click.ViewClicks;
import com.rallevex.lovedays.R;
import com.rallevex.utils.view.SDAdaptiveTextView;

import kotlin.jvm.functions.Function1;

import app.util2.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

import u4.DebouncedClickHandler;
import u4.LayoutListener;

public final class CustomAlertDialog extends DialogFragment {

    public static final int NO_VALUE = 0;
    public Function1 callback;
    /**
     * This is read in onCreateView, so it must be set before the view is inflated. The layout
     * needs the same view ids for the texts and buttons to be filled.
     */
    public int layoutRes = R.layout.dialog_alert;
    /**
     * This is read in onCreate, so it has to be set before the fragment is created, not just
     * before the view is.
     */
    public int themeRes = R.style.Dialog_utils_Rounded;
    /**
     * Copied into the window's layout params in onStart. The default of 17 is
     * android.view.Gravity.CENTER.
     */
    public int gravity = 17;
    /**
     * An empty string means titleResId is used instead, and a non-empty title takes precedence
     * over the id.
     */
    public String title = "";
    public int titleResId;
    public String message = "";
    public int messageResId;
    /**
     * Zero here, and in the two ids below, keeps the label defined in the layout.
     */
    public int positiveTextResId;
    public int negativeTextResId;
    public int neutralTextResId;

    static {
        // Reading INSTANCE makes DialogFactory's static initialization run when this class is
        // loaded.
        DialogFactory.INSTANCE.getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, themeRes);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        callback = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog or its window may be absent, so each lookup is null-checked and nothing
        // changes in that case.
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.gravity = gravity;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            Dialog dialog2 = getDialog();
            Window window2 = dialog2 != null ? dialog2.getWindow() : null;
            if (window2 != null) {
                // The changed attributes are written back through setAttributes, so the window
                // applies the new gravity and full width.
                window2.setAttributes(params);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View dismissView = view.findViewById(2131362243);
        if (dismissView != null) {
            // Index 0 marks this dismiss view to the handler, while 1, 2 and 3 mark the positive,
            // negative and neutral buttons.
            ViewClicks.setDebouncedClick(dismissView, 400L, new DebouncedClickHandler(CustomAlertDialog.this, 0));
        }
        TextView positiveButton = view.findViewById(R.id.positive_button);
        if (positiveButton != null) {
            if (positiveTextResId != 0) {
                positiveButton.setText(positiveTextResId);
            }
            ViewClicks.setDebouncedClick(positiveButton, 400L, new DebouncedClickHandler(CustomAlertDialog.this, 1));
        }
        TextView negativeButton = view.findViewById(R.id.negative_button);
        if (negativeButton != null) {
            if (negativeTextResId != 0) {
                negativeButton.setText(negativeTextResId);
            }
            ViewClicks.setDebouncedClick(negativeButton, 400L, new DebouncedClickHandler(CustomAlertDialog.this, 2));
        }
        TextView thirdButton = view.findViewById(R.id.neutral_button);
        if (thirdButton != null) {
            if (neutralTextResId != 0) {
                thirdButton.setText(neutralTextResId);
            }

            ViewClicks.setDebouncedClick(thirdButton, 400L, new DebouncedClickHandler(CustomAlertDialog.this, 3));
        }
        TextView titleView2 = view.findViewById(R.id.title_text_view);
        if (titleView2 != null) {
            // For example, a title of "" with titleResId 0 leaves the layout's text untouched,
            // while a title of "Hi" shows Hi even when titleResId is set.
            if (Intrinsics.areEqual(title, "")) {
                if (titleResId != 0) {
                    titleView2.setText(titleResId);
                }
            }else {
                titleView2.setText(title);
            }
            // Only an SDAdaptiveTextView title gets a LayoutListener, which is registered on the
            // view tree so it runs after global layout passes.
            if (titleView2 instanceof SDAdaptiveTextView) {
                titleView2.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(titleView2));
            }
        }
        TextView messageView = view.findViewById(R.id.message_text_view);
        if (messageView != null) {
            if (Intrinsics.areEqual(message, "")) {
                if (messageResId != 0) {
                    messageView.setText(messageResId);
                }
            }else {
                messageView.setText(message);
            }
        }


        // This is checked after all views are wired. A recreated dialog has default fields, so it
        // closes rather than staying open without a callback.
        if (callback == null) {
            dismiss();
        }
    }
}
