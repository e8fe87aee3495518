/*
 * A list adapter for VipProductItem rows that tags each row's view with its bound position and
 * gives it a click listener built with this adapter.
 */
package com.rallevex.lovedays.vip;


import android.view.View;
import androidx.navigation.SharedClickListener;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import kotlin.jvm.functions.Function1;

import app.vip.VipProductItem;

public final class VipSkuAdapter extends CommonListAdapter<VipProductItem> {
    /**
     * Callback given at construction; nothing in this class calls it.
     */
    public final Function1 onClick;
    /**
     * Neither set nor read anywhere in this class.
     */
    public int selectedIndex;

    public VipSkuAdapter(Function1 function2) {
        this.onClick = function2;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        super.onBindViewHolder(baseViewHolder, n);
        // The tag is set again on every bind, so a recycled view always carries the position it
        // currently shows.
        baseViewHolder.itemView.setTag(n);
        // A new listener object is created on each bind.
        baseViewHolder.itemView.setOnClickListener(new SharedClickListener(this, 14));
    }

    @Override
    public final int getLayoutResId(int n) {
        return 2131558580;
    }

    @Override
    public final BaseViewHolder createViewHolder(int n, View view) {
        return new VipSkuHolder(view);
    }

}
