/*
 * Lists FileModel entries through the item_afile layout, with one AFileViewHolder per row. Binding
 * passes the row's ValueDiffItem, position and total count to the holder. It then sets a new click
 * handler that is given this adapter and that item, so the public listener can be reached through
 * the adapter.
 */
package com.rallevex.lovedays.album.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.click.ClickHandler;
import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function3;
import app.media.model.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class AFileAdapter extends CommonListAdapter<FileModel> {
    public final Function3 listener;

    public AFileAdapter(Function3 listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_afile;
    }

    @Override
    public final BaseViewHolder createViewHolder(int i, View view) {
        return new AFileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // Rows whose item is null are left with no binding and no click handler.
        ValueDiffItem valueDiffItem = (ValueDiffItem) getItem(i);
        if (valueDiffItem != null) {
            holder.bind(i, getItemCount(), valueDiffItem);
            holder.itemView.setOnClickListener(new ClickHandler(3, this, valueDiffItem));
        }
    }
}
