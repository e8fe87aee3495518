/*
 * Binds one ThemeModel picture to an item_note_picture row through data binding. The binding is
 * created lazily on first use, the item arrives wrapped in a ValueDiffItem, and its value becomes
 * the layout's theme.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemNotePictureBinding;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;

import app.diff.ValueDiffItem;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * ViewHolder for a picture being added to a note
 */
public final class NoteAddPictureViewHolder extends CommonViewHolder<ThemeModel> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 21));

    public NoteAddPictureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(int position, int total, Object item) {
        ValueDiffItem p = (ValueDiffItem) item;

        Lazy binding = this.binding;
        // The theme is set and then applied straight away by executePendingBindings, instead of
        // waiting for the next frame.
        ThemeModel theme = (ThemeModel) p.value;
        ((ItemNotePictureBinding) binding.getValue()).setTheme(theme);
        ((ItemNotePictureBinding) binding.getValue()).executePendingBindings();
    }
}
