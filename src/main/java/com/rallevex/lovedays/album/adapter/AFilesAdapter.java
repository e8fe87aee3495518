/*
 * Lists FilesModel groups through the item_afiles layout. Unlike the single-file adapters, it
 * hands its listener to each AFilesViewHolder at creation. Binding only forwards the row's
 * ValueDiffItem, position and count, and no click handler is set here.
 */
package com.rallevex.lovedays.album.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function3;
import app.media.model.FilesModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AFilesAdapter extends CommonListAdapter<FilesModel> {
    public final Function3 listener;
    /** The notes with pictures, as AFileViewModel.notes last gave them. */
    public List notes;

    public AFilesAdapter(Function3 listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutResId(int i) {
        return R.layout.item_afiles;
    }

    @Override
    public final BaseViewHolder createViewHolder(int i, View view) {
        return new AFilesViewHolder(view, this.listener);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // Null items are skipped, and the holder keeps whatever it showed before.
        ValueDiffItem valueDiffItem = (ValueDiffItem) getItem(i);
        if (valueDiffItem != null) {
            holder.bind(i, getItemCount(), valueDiffItem);
        }
    }
}
