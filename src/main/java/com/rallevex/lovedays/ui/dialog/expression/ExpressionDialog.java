/*
 * Builds a picker dialog for choosing an expression and a weather style, with an optional date
 * row. onViewCreated wires the controls once the layout exists: the close, confirm, back and date
 * views get ExpressionClickListener instances, and each style's own view gets an ItemClickListener
 * carrying that style. The chosen styles, the date and hasDate live in public fields, so they must
 * be set before the view is created for the icons, the confirm state and the date row to show
 * them.
 */
package com.rallevex.lovedays.ui.dialog.expression;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingAdapters;

import com.rallevex.lovedays.R;
import com.rallevex.utils.dialog.TopShowDialog;

import expression.ContentStyle;
import expression.ExpressionClickListener;
import expression.ExpressionDialogBinding;
import expression.FooterStyle;

import app.album2.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ExpressionDialog extends TopShowDialog<ExpressionDialogBinding> {
    public static final int DEFAULT_VALUE = 0;
    public long dateMillis = 0;
    public boolean hasDate;
    public ContentStyle expressionType;
    public FooterStyle weatherType;

    public ExpressionDialog() {
        super();
        // Until a caller sets other values, the dialog shows the LAUGH and SUNNY icons.
        this.expressionType = ContentStyle.LAUGH;
        this.weatherType = FooterStyle.SUNNY;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without the inherited callback nothing can receive a choice, so the dialog closes at
        // once and no listeners are attached.
        if (this.callback == null) {
            this.dismiss();
            return;
        }
        View closeView = view.findViewById(R.id.close_view);
        if (closeView != null) {
            closeView.setOnClickListener(new ExpressionClickListener(this, 0));
        }
        View confirmView = view.findViewById(R.id.confirm_view);
        if (confirmView != null) {
            // Confirm is enabled only if hasDate is already true when the view is created; this
            // method reads the flag just this once.
            confirmView.setEnabled(hasDate);
        }
        View confirmClickView = view.findViewById(R.id.confirm_view);
        if (confirmClickView != null) {
            confirmClickView.setOnClickListener(new ExpressionClickListener(this, 1));
        }
        View backView = view.findViewById(R.id.empty_view2);
        if (backView != null) {
            backView.setOnClickListener(new ExpressionClickListener(this, 2));
        }
        // A dateMillis of zero means no date: the date row keeps its layout visibility and gets no
        // weekday text and no click listener.
        if (this.dateMillis != 0) {
            View dateView = view.findViewById(R.id.date_input);
            AppCompatTextView appCompatTextView = (AppCompatTextView) dateView;
            if (appCompatTextView != null) {
                appCompatTextView.setVisibility(View.VISIBLE);
            }
            View dateLabel = view.findViewById(R.id.date_input);
            Intrinsics.checkNotNullExpressionValue(dateLabel, "findViewById(...)");
            BindingAdapters.setWeekday((AppCompatTextView) dateLabel, this.dateMillis);
            View dateClick = view.findViewById(R.id.date_input);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) dateClick;
            if (appCompatTextView2 != null) {
                appCompatTextView2.setOnClickListener(new ExpressionClickListener(this, 3));
            }
        }
        View expressionIcon = view.findViewById(R.id.express_icon);
        AppCompatImageView appCompatImageView = (AppCompatImageView) expressionIcon;
        if (appCompatImageView != null) {
            // The icon comes from the resource in the current style's info, so it matches
            // expressionType as it stood when the view was built.
            appCompatImageView.setImageResource(this.expressionType.info.iconRes);
        }
        // Each ContentStyle constant names a view id; a style whose view is absent from this
        // layout is skipped instead of failing.
        for (ContentStyle s : ContentStyle.values()) {
            View itemView = view.findViewById(s.info.viewId);
            if (itemView != null) {
                itemView.setOnClickListener(new ItemClickListener(view, s, 7, this));
            }
        }
        View weatherIcon = view.findViewById(R.id.weather_icon);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) weatherIcon;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setImageResource(this.weatherType.info.iconRes);
        }
        // The weather row repeats the expression pattern for every FooterStyle constant, passing
        // the root view and the style to its listener.
        for (FooterStyle s : FooterStyle.values()) {
            View itemView = view.findViewById(s.info.viewId);
            if (itemView != null) {
                itemView.setOnClickListener(new ItemClickListener(view, s, 8, this));
            }
        }
    }
}
