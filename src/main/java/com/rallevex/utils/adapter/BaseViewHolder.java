package com.rallevex.utils.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a CommonListAdapter row: bind shows the row's item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows item, the adapter's entry at position; itemCount is the adapter's item count.
     */
    public abstract void bind(int position, int itemCount, Object item);
}
