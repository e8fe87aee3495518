/*
 * Shows a full-width input sheet with a title, an edit field, a complete button and optional
 * cancel and extra buttons, all configured through public fields that the caller sets before
 * showing it. onStart, not onCreateView, looks up the views and applies those fields. Because
 * onStart runs each time the fragment starts, the text watcher and default text are applied only
 * when the edit field is a new view. Clicks on the root and the buttons go to
 * InputDialogClickListener instances tagged 0 to 3. The sheet dismisses itself when no listener is
 * set.
 */
package com.rallevex.lovedays.ui.dialog;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.InputDialogClickListener;
import app.event.EventTextWatcher;
import drag.MaxLengthFilter;
import app.util2.DialogHelper;

import java.util.Objects;

public final class InputDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE;

    /**
     * Layout to inflate; a replacement must still contain the edit field, the complete button and
     * the view checked with requireNonNull, or onStart throws.
     */
    public int layoutRes = 2131558518;

    public String title = "";

    public String defaultText = "";

    public String hint = "";

    /**
     * Label for the complete button; an empty value falls back to a string resource.
     */
    public String completedText = "";

    /**
     * Zero means no length filter is installed.
     */
    public int maxLength = 0;

    /**
     * Must be set before the sheet starts; otherwise onStart dismisses it after setup.
     */
    public app.dialog.InputCallbacks listener;

    public androidx.appcompat.widget.AppCompatEditText input;

    public android.widget.TextView completeButton;

    /**
     * When true, the complete button starts disabled if the field is empty.
     */
    public boolean required = false;

    @java.lang.Override()
    public final void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, 2132017478);
        // Each step checks the dialog and window for null, so nothing changes here when no dialog
        // exists yet; -1, -2 and 80 are MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    attributes.windowAnimations = 0;
                    Dialog currentDialog = getDialog();
                    Window currentWindow;
                    if (currentDialog != null) {
                        currentWindow = currentDialog.getWindow();
                    } else {
                        currentWindow = null;
                    }
                    if (currentWindow != null) {
                        currentWindow.setAttributes(attributes);
                    }
                }
            }
        }
        Dialog animationDialog = getDialog();
        if (animationDialog != null) {
            Window window = animationDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(0);
            }
        }
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @java.lang.Override()
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the window to fill the screen in both directions.
                window.setLayout(-1, -1);
            }
        }
        Dialog flagsDialog = getDialog();
        if (flagsDialog != null) {
            Window window = flagsDialog.getWindow();
            if (window != null) {
                // 131080 is FLAG_ALT_FOCUSABLE_IM plus FLAG_NOT_FOCUSABLE; clearing them lets the
                // edit field take focus and receive the keyboard, and mode 5 below is
                // SOFT_INPUT_STATE_ALWAYS_VISIBLE.
                window.clearFlags(131080);
            }
        }
        Dialog inputDialog = getDialog();
        if (inputDialog != null) {
            Window window = inputDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
        View root = getView();
        AppCompatEditText editText;
        if (root != null) {
            editText = (AppCompatEditText) root.findViewById(2131362185);
        } else {
            editText = null;
        }
        Objects.requireNonNull(editText);
        // True the first time onStart sees this edit field view and false on later starts with the
        // same view; it guards the one-time setup near the end.
        boolean firstBind = this.input != editText;
        this.input = editText;
        View labelRoot = getView();
        // Only checks that this view exists; the result of the lookup is not kept.
        Objects.requireNonNull(labelRoot != null ? (TextView) labelRoot.findViewById(2131362937) : null);
        View buttonRoot = getView();
        TextView button;
        if (buttonRoot != null) {
            button = (TextView) buttonRoot.findViewById(2131362007);
        } else {
            button = null;
        }
        Objects.requireNonNull(button);
        this.completeButton = button;
        View titleRoot = getView();
        TextView titleView;
        if (titleRoot != null) {
            titleView = (AppCompatTextView) titleRoot.findViewById(2131362967);
        } else {
            titleView = null;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        View clickRoot = getView();
        if (clickRoot != null) {
            clickRoot.setOnClickListener(new InputDialogClickListener(this, 0));
        }
        input.setHint(hint);
        // Example: required true with an empty field gives false; required false always gives
        // true.
        completeButton.setEnabled(!required || input.length() != 0);
        completeButton.setText(completedText.length() == 0 ? getString(2131951739) : completedText);
        completeButton.setOnClickListener(new InputDialogClickListener(this, 1));
        View cancelRoot = getView();
        if (cancelRoot != null) {
            View cancelButton = (AppCompatButton) cancelRoot.findViewById(2131362001);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new InputDialogClickListener(this, 2));
            }
        }
        View extraRoot = getView();
        if (extraRoot != null) {
            View extraButton = extraRoot.findViewById(2131362003);
            if (extraButton != null) {
                extraButton.setOnClickListener(new InputDialogClickListener(this, 3));
            }
        }
        AppCompatEditText field = this.input;
        int limit = this.maxLength;
        if (limit != 0) {
            // The filter is built with twice maxLength, so maxLength 20 gives MaxLengthFilter(40).
            field.setFilters(new InputFilter[]{new MaxLengthFilter(limit * 2)});
        }
        // Adding the watcher only once keeps repeated starts from stacking watchers, and writing
        // defaultText only then keeps a restart from overwriting what the user typed.
        if (firstBind) {
            field.addTextChangedListener(new EventTextWatcher(this, 1));
            field.setText(defaultText);
        }
        field.requestFocus();
        // Setup has already run, but without callbacks the sheet closes.
        if (listener == null) {
            dismiss();
        }
    }

    static {
        DEFAULT_VALUE = 0;
        // Constructs a DialogHelper once when the class loads; the instance is not kept.
        new DialogHelper();
    }
}
