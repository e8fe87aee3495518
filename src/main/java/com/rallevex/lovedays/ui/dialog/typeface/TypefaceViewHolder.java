/*
 * Binds one font row: the Font goes into the generated binding, and its thumbnail, an asset path,
 * is loaded into the preview image with Glide.
 */
package com.rallevex.lovedays.ui.dialog.typeface;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.databinding.ItemTypefaceBinding;
import com.rallevex.lovedays.utils.font.Font;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TypefaceViewHolder extends CommonViewHolder<Font> {
    public final Lazy binding;

    public TypefaceViewHolder(View view) {
        super(view);
        this.binding = LazyKt.lazy(new BindingInitializer(this, 28));
    }

    @Override
    public final void bind(int key, int position, Object data) {
        ValueDiffItem item = (ValueDiffItem) data;
        Lazy binding = this.binding;
        // The font is set and the pending bindings run at once, so the row text shows this font
        // before Glide's asynchronous image load finishes.
        Font font = (Font) item.value;
        ((ItemTypefaceBinding) binding.getValue()).setFont(font);
        ((ItemTypefaceBinding) binding.getValue()).executePendingBindings();
        ShapeableImageView previewImage = ((ItemTypefaceBinding) binding.getValue()).previewImage;

        Glide.with(previewImage).load("file:///android_asset/" + font.getThumbnail()).into(previewImage);
    }
}
