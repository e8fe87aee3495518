package com.rallevex.utils.adapter;

import android.view.View;

/**
 * View holder of a CommonListAdapter row whose items are ValueDiffItem wrappers.
 */
public abstract class CommonViewHolder<T> extends BaseViewHolder<T> {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
