/*
 * Lists EventBackgroundModel items in one layout and wires a click listener onto each row when it
 * is bound. The click handler receives this adapter and the holder, and the adapter also keeps the
 * supplied DialogCallbackLambda in source.
 */
package com.rallevex.lovedays.event.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.click.ClickHandler;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.dialog.DialogCallbackLambda;

import app.event.EventBackgroundModel;

import kotlin.jvm.functions.Function1;


public final class EventBackgroundAdapter extends CommonListAdapter<EventBackgroundModel> {
    public final Function1 source;

    public EventBackgroundAdapter(DialogCallbackLambda source) {
        this.source = source;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return 2131558558;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        return new EventBackgroundViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // The listener is reassigned on every bind, replacing the one from the row's previous
        // item, so a recycled row never acts for stale data.
        holder.itemView.setOnClickListener(new ClickHandler(5, this, holder));
    }
}
