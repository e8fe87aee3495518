package com.rallevex.utils.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.diff.DiffComparable;

/**
 * ListAdapter whose rows are diffed through their DiffComparable hooks. Subclasses name the row
 * layout (getLayoutResId) and the holder for the inflated row (createViewHolder); binding hands
 * each holder its item.
 */
public abstract class CommonListAdapter<T> extends ListAdapter<T, BaseViewHolder> {

    public CommonListAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return ((DiffComparable) oldItem).areItemsTheSame((DiffComparable) oldItem, (DiffComparable) newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return ((DiffComparable) oldItem).areContentsTheSame((DiffComparable) oldItem, (DiffComparable) newItem);
            }
        });
    }

    public abstract int getLayoutResId(int viewType);

    public abstract BaseViewHolder createViewHolder(int viewType, View view);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createViewHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, getItemCount(), getItem(position));
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }
}
