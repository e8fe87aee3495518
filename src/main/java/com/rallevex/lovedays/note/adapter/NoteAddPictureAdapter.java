/*
 * Shows a list of ThemeModel pictures, inflating item_note_picture for each row and binding it
 * with a NoteAddPictureViewHolder. The base CommonListAdapter does the binding, and this class
 * only supplies the layout and the holder type.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

/**
 * Adapter for the pictures being added to a note
 */
public final class NoteAddPictureAdapter extends CommonListAdapter<ThemeModel> {

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_note_picture;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View v) {
        return new NoteAddPictureViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
