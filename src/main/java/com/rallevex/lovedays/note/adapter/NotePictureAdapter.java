/*
 * Lists the pictures inside one note row, inflating item_note_picture for each and binding it with
 * NotePictureViewHolder. After the base binding, each non-null item is bound again and given an
 * ItemClickListener. That listener holds this adapter, and through it clickHandler, along with the
 * item and the holder.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;

import kotlin.jvm.functions.Function2;

import app.album2.ItemClickListener;

/**
 * Adapter for the pictures of a note item
 */
public final class NotePictureAdapter extends CommonListAdapter<ThemeModel> {
    /**
     * Supplied by the creating code; NoteItemViewHolder passes ContextFolder.ANONYMOUS_SECOND.
     */
    public final Function2 clickHandler;

    public NotePictureAdapter(Function2 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_note_picture;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View v) {
        return new NotePictureViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // When getItem returns null, the position keeps only the base binding and gets no click
        // listener.
        ValueDiffItem p = (ValueDiffItem) this.getItem(position);
        if (p != null) {
            holder.bind(position, this.getItemCount(), p);
            holder.itemView.setOnClickListener(new ItemClickListener(this, p, 6, holder));
        }
    }
}
