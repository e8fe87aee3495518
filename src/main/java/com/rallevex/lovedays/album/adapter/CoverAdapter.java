/*
 * Lists FileModel items in item_cover rows, each held by a CoverViewHolder. Binding forwards the
 * ValueDiffItem, position and count to the holder. It then sets an ItemClickListener given this
 * adapter, the item, 0 and the holder. MoveSelectAdapter builds the same listener type with a
 * different argument order and 1.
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

public final class CoverAdapter extends CommonListAdapter<FileModel> {
    public final Function3 listener;

    public CoverAdapter(Function3 listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_cover;
    }

    @Override
    public final BaseViewHolder createViewHolder(int i, View view) {
        return new CoverViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // Null items are skipped.
        ValueDiffItem valueDiffItem = (ValueDiffItem) getItem(i);
        if (valueDiffItem != null) {
            holder.bind(i, getItemCount(), valueDiffItem);
            holder.itemView.setOnClickListener(new ItemClickListener(this, valueDiffItem, 0, holder));
        }
    }
}
