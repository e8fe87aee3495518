package com.rallevex.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.diff.ValueDiffItem;

/**
 * List adapter over ValueDiffItem rows (T is the type of the wrapped values). Subclasses name the
 * layout and the holder for a view type; the layout is inflated here and every row with an item is
 * bound through BaseViewHolder.bind. Submitted lists are diffed by the items themselves.
 */
public abstract class CommonListAdapter<T> extends ListAdapter<ValueDiffItem, BaseViewHolder> {

    private static final DiffUtil.ItemCallback<ValueDiffItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ValueDiffItem>() {
                @Override
                public boolean areItemsTheSame(ValueDiffItem oldItem, ValueDiffItem newItem) {
                    return oldItem.areItemsTheSame(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(ValueDiffItem oldItem, ValueDiffItem newItem) {
                    return oldItem.areContentsTheSame(oldItem, newItem);
                }
            };

    public CommonListAdapter() {
        super(DIFF_CALLBACK);
    }

    public abstract int getLayoutResId(int viewType);

    public abstract BaseViewHolder createViewHolder(int viewType, View view);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(viewType), parent, false);
        return createViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ValueDiffItem item = getItem(position);
        // A null row is left unbound.
        if (item != null) {
            holder.bind(position, getItemCount(), item);
        }
    }

    /**
     * Public, so click listeners outside the adapter can read the item at a holder's position.
     */
    @Override
    public ValueDiffItem getItem(int position) {
        return super.getItem(position);
    }
}
