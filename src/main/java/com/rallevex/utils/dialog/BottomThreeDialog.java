/*
 * Shows up to three tappable text rows in a bottom sheet styled with BottomSheetDialogTheme. A
 * caller fills the public callback, texts, actions and colors fields before the view is created.
 * onViewCreated then reads those fields to set each row's text, color and visibility, and attaches
 * a ClickHandler that carries the row index 0, 1 or 2. The first row is never hidden here. Rows
 * two and three, with their divider views, show only when both texts and actions reach that index.
 * Dismissal clears callback, and a view created without a callback closes the sheet at once.
 */
package com.rallevex.utils.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rallevex.lovedays.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import u4.ClickHandler;

import com.rallevex.utils.adapter.ItemAction;

public final class BottomThreeDialog extends BottomSheetDialogFragment {

    public static final int NO_VALUE = 0;
    /**
     * Must be assigned before the view is created. It is cleared in onDismiss, so a later show
     * needs a fresh assignment.
     */
    public Function1 callback;
    /**
     * Holds the label for each row by index, and a null entry keeps the layout's own text. Rows
     * two and three also need an entry here to become visible.
     */
    public String[] texts;
    /**
     * Only its length is read here: row two needs at least 2 entries and row three at least 3.
     */
    public ItemAction[] actions;
    // Color resource ids, one per button
    public Integer[] colors;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_bottom_three_click, container, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        callback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView textView1 = view.findViewById(R.id.tv_btn1);
        if (textView1 != null) {
            // Entries are resolved through ContextCompat.getColor, so they must be color resource
            // ids rather than ARGB values. A missing entry keeps the layout's color.
            if (colors != null && colors.length > 0) {
                Intrinsics.checkNotNull(colors);
                int color = colors[0];
                textView1.setTextColor(ContextCompat.getColor(textView1.getContext(), color));
            }
            if (texts != null) {
                String text = texts[0];
                if (text != null) {
                    textView1.setText(text);
                }
            }

            // The first row gets its listener even when texts is null or has a null first entry.
            textView1.setOnClickListener(new ClickHandler(BottomThreeDialog.this, 0));
        }


        TextView textView2 = view.findViewById(R.id.tv_btn2);
        if (textView2 != null) {

            if (colors != null && colors.length > 1) {
                int color = colors[1];
                textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), color));
            }
            // For example, texts of length 3 with actions of length 1 hides both rows two and
            // three, because each check needs both arrays to reach the row index.
            if (actions == null || actions.length <= 1 || texts == null || texts.length <= 1) {
                textView2.setVisibility(View.GONE);
            } else {
                String text = texts[1];
                if (text != null) {
                    textView2.setText(text);
                }
                textView2.setVisibility(View.VISIBLE);
                textView2.setOnClickListener(new ClickHandler(BottomThreeDialog.this, 1));
            }
            // The divider copies the row's visibility so that no stray line remains when the row
            // is GONE.
            View div2 = view.findViewById(R.id.right_bar);
            if (div2 != null) {
                div2.setVisibility(textView2.getVisibility());
            }
        }
        TextView textView3 = view.findViewById(R.id.tv_btn3);
        if (textView3 != null) {
            if (colors != null && colors.length > 2) {
                int color = colors[2];
                textView3.setTextColor(ContextCompat.getColor(textView3.getContext(), color));
            }
            if (actions == null || actions.length <= 2 || texts == null || texts.length <= 2) {
                textView3.setVisibility(View.GONE);
            } else {
                String text = texts[2];
                if (text != null) {
                    textView3.setText(text);
                }
                textView3.setVisibility(View.VISIBLE);
                textView3.setOnClickListener(new ClickHandler(BottomThreeDialog.this, 2));
            }
            View div3 = view.findViewById(R.id.bar3);
            if (div3 != null) {
                div3.setVisibility(textView3.getVisibility());
            }
        }
        // This runs after all rows are set up. A sheet the system recreates starts with default
        // fields, so it closes itself instead of staying open without a callback.
        if (callback == null) {
            dismiss();
        }
    }
}
