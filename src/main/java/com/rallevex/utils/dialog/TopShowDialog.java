/*
 * Base for dialogs that span the full screen width at the top with nothing dimmed behind them.
 * Subclasses may change layoutRes before the view is inflated and may extend onViewCreated, the
 * only override left open. onViewCreated wires the close button to a SharedClickListener bound to
 * this fragment and the category view to a DialogClickListener. Unlike the other dialogs here, no
 * callback check closes it, and callback is only cleared on dismiss.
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

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.navigation.SharedClickListener;

import com.rallevex.lovedays.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.checklist3.DialogClickListener;

public abstract class TopShowDialog<T> extends AppCompatDialogFragment {

    public static final int NO_VALUE = 0;
    public Function1 callback;
    /**
     * This is read in onCreateView, so a subclass must set it before the view is inflated.
     */
    public int layoutRes = R.layout.dialog_show;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_utils_Rounded);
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
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 48 is android.view.Gravity.TOP. It is fixed here rather than taken from a field, so
            // every subclass opens at the top.
            params.gravity = 48;
            Dialog dialog2 = getDialog();
            Window window2 = dialog2 != null ? dialog2.getWindow() : null;
            if (window2 != null) {
                window2.setAttributes(params);
            }
            Dialog dialog3 = getDialog();
            Window window3 = dialog3 != null ? dialog3.getWindow() : null;
            if (window3 != null) {
                // A zero dim amount alone leaves FLAG_DIM_BEHIND set, so that flag is also cleared
                // below to drop the dim layer entirely.
                window3.setDimAmount(0.0f);
            }
            Dialog dialog4 = getDialog();
            window = dialog4 != null ? dialog4.getWindow() : null;
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /**
     * Overrides should call super, or the close and category views lose their click listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View view2 = view.findViewById(R.id.btn_close);
        if (view2 != null) {
            view2.setOnClickListener(new SharedClickListener(TopShowDialog.this, 16));
        }
        View view3 = view.findViewById(R.id.category_view);
        if (view3 != null) {
            view3.setOnClickListener(new DialogClickListener(3));
        }
    }
}
