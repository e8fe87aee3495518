package com.rallevex.utils.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the common list adapters. The adapter hands each row to bind with its position,
 * the adapter's item count and the row's item (a ValueDiffItem for CommonListAdapter).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, int itemCount, Object item);
}
