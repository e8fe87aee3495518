/*
 * Lists fonts for a note, one item_note_typeface row each, and keeps one font marked as selected.
 * Each bound row gets an ItemClickListener with this adapter, the holder and the position. select
 * clears the selected flag on the font at selectedPosition, sets it on the font at the new
 * position and redraws all rows.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.utils.font.Font;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;

import kotlin.jvm.functions.Function2;

import app.note.bind.ItemClickListener;

import app.note.ui.FontSelectHandler;

/**
 * Adapter for the list of note typefaces
 *
 */
public final class TypeFaceAdapter extends CommonListAdapter<Font> {
    public final Function2 onSelect;
    /**
     * Starts at 0, so the first select call clears the flag on the first font.
     */
    public int selectedPosition;

    public TypeFaceAdapter(FontSelectHandler onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_note_typeface;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View v) {
        return new TypefaceViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
    }

    public final void select(int position) {
        Font font = (Font) ((ValueDiffItem) this.getItem(this.selectedPosition)).value;
        font.setSelected(false);
        font = (Font) ((ValueDiffItem) this.getItem(position)).value;
        font.setSelected(true);
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so both the previous and the newly selected font
        // redraw with their updated flags.
        this.notifyDataSetChanged();
    }
}
