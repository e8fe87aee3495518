/*
 * Lists FileModel items in item_move_select rows, with one MoveSelectViewHolder each. Binding
 * forwards the row's ValueDiffItem, position and count. It then sets an ItemClickListener given
 * the item, this adapter, the holder and 1. CoverAdapter passes these kinds of values in another
 * order with 0, so the order and the int decide how the listener reads them.
 */
package com.rallevex.lovedays.album.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function3;
import app.album2.ItemClickListener;
import app.media.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class MoveSelectAdapter extends CommonListAdapter<FileModel> {
    public final Function3 listener;

    public MoveSelectAdapter(Function3 listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_move_select;
    }

    @Override
    public final BaseViewHolder createViewHolder(int i, View view) {
        return new MoveSelectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // Null items are skipped.
        ValueDiffItem valueDiffItem = (ValueDiffItem) getItem(i);
        if (valueDiffItem != null) {
            holder.bind(i, getItemCount(), valueDiffItem);
            holder.itemView.setOnClickListener(new ItemClickListener(valueDiffItem, this, holder, 1));
        }
    }
}
