/*
 * List adapter for theme choices: every row uses one layout and a ThemeViewHolder, and each bind
 * attaches a fresh click handler built from the holder and this adapter.
 */
package com.rallevex.lovedays.brivavik.theme;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.click.ClickHandler;

import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.dialog.ThemeSelectionLambda;

import kotlin.jvm.functions.Function1;


public final class ThemeAdapter extends CommonListAdapter<ThemeModel> {
    /**
     * Callback supplied by the caller; it is stored here and not invoked in this class itself.
     */
    public final Function1 clickListener;

    public ThemeAdapter(final ThemeSelectionLambda clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getLayoutResId(final int n) {
        return 2131558576;
    }

    @Override
    public final BaseViewHolder createViewHolder(final int n, final View view) {
        return new ThemeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, n);
        // Reattached on every bind, after the superclass has bound the row's data.
        baseViewHolder.itemView.setOnClickListener(new ClickHandler(7, baseViewHolder, this));
    }
}
