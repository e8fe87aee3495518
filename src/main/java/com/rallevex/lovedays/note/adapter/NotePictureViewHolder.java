/*
 * Binds one ThemeModel picture inside a note row to item_note_picture. The data-binding object is
 * made lazily on first bind, the ValueDiffItem is unwrapped, and its value becomes the layout's
 * theme, applied at once through executePendingBindings.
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
 * ViewHolder for a picture of a note item
 */
public final class NotePictureViewHolder extends CommonViewHolder<ThemeModel> {
    /**
     * Built on the first getValue call and reused for every later bind of this holder.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 23));

    public NotePictureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(int position, int total, Object item) {
        ValueDiffItem p = (ValueDiffItem) item;

        Lazy binding = this.binding;
        ThemeModel theme = (ThemeModel) p.value;
        ((ItemNotePictureBinding) binding.getValue()).setTheme(theme);
        ((ItemNotePictureBinding) binding.getValue()).executePendingBindings();
    }
}
