/*
 * A list adapter that repeats its items without end, binding each adapter position to an item by
 * position modulo the list size, and creating VipItemHolder views from one layout resource.
 */
package com.rallevex.lovedays.vip;

import android.view.View;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.vip.VipItem;

public final class VipItemAdapter extends CommonListAdapter<VipItem> {

    // Effectively endless list; positions wrap around the current items
    @Override
    public final int getItemCount() {
        // A wrapping layout manager can scroll across these positions indefinitely.
        return this.getCurrentList().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int n) {
        // Example: with 3 items, position 7 binds item 7 % 3 = 1.
        super.onBindViewHolder(baseViewHolder, n % this.getCurrentList().size());
    }

    /**
     * The same layout resource serves every view type.
     */
    @Override
    public final int getLayoutResId(int n) {
        return 2131558579;
    }


    @Override
    public final BaseViewHolder createViewHolder(int n, View view) {
        return new VipItemHolder(view);
    }


}
