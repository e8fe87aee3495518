/*
 * Binds one Font to an item_note_typeface row. The font is set on the lazily made binding and
 * applied at once, then Glide loads the font's thumbnail from the app assets into previewImage.
 */
package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.databinding.ItemNoteTypefaceBinding;
import com.rallevex.lovedays.utils.font.Font;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;

import app.diff.ValueDiffItem;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * ViewHolder for a typeface item; the preview is loaded from the app assets
 */
public final class TypefaceViewHolder extends CommonViewHolder<Font> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 25));

    public TypefaceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(int position, int total, Object item) {
        ValueDiffItem p = (ValueDiffItem) item;

        Lazy lazyBinding = this.binding;
        ItemNoteTypefaceBinding binding = (ItemNoteTypefaceBinding) lazyBinding.getValue();
        Font font = (Font) p.value;
        binding.setFont(font);
        ((ItemNoteTypefaceBinding) lazyBinding.getValue()).executePendingBindings();
        ShapeableImageView previewImage = ((ItemNoteTypefaceBinding) lazyBinding.getValue()).previewImage;
        Glide.with(previewImage).load( "file:///android_asset/" + font.getThumbnail()).into(previewImage);
    }
}
