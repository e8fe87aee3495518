package com.rallevex.utils.adapter;

import android.view.View;

/**
 * Holder for a CommonListAdapter row; T is the type of the value its ValueDiffItem wraps.
 */
public abstract class CommonViewHolder<T> extends BaseViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
