package com.rallevex.lovedays.album.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;
import function.ItemListener;
import app.media.model.FilesModel;
import runtime.Checks;
import ui.AdapterItemListener;

/**
 * List adapter for FilesModel rows inflated from item_afiles. It sets no row click listener
 * itself. The listener is handed to each AFilesViewHolder instead.
 */
public final class AFilesAdapter extends CommonListAdapter<FilesModel> {
    public final ItemListener listener;

    public AFilesAdapter(AdapterItemListener listener) {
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
        Checks.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        ValueDiffItem valueDiffItem = (ValueDiffItem) getItem(i);
        // A null item is left unbound.
        if (valueDiffItem != null) {
            holder.bind(i, getItemCount(), valueDiffItem);
        }
    }
}
