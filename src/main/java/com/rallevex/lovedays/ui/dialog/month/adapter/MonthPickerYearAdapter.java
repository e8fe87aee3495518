/*
 * Adapter for the year list of the month picker: every row inflates item_month_dialog_year,
 * ignoring the view type key, and MonthPickerYearViewHolder binds it.
 */
package com.rallevex.lovedays.ui.dialog.month.adapter;

import android.view.View;

import app.click.ClickHandler;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import monthdata.ItemDetail;


import kotlin.jvm.internal.Intrinsics;

public final class MonthPickerYearAdapter extends CommonListAdapter<ItemDetail> {
    /**
     * Takes the clicked ItemDetail, per the constructor's type, and is stored for the click path
     * instead of being invoked here.
     */
    public final Function1 listener;

    public MonthPickerYearAdapter(Function1<? super ItemDetail, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder createViewHolder(int key, View view) {
        return new MonthPickerYearViewHolder(view);
    }

    @Override
    public final int getLayoutResId(int key) {
        return R.layout.item_month_dialog_year;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // Each bind installs a new ClickHandler over the old one, so after recycling the click
        // refers to the holder's present position.
        holder.itemView.setOnClickListener(new ClickHandler(11, this, holder));
    }
}
