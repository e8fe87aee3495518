package com.rallevex.lovedays.media;

import album.AlbumDetail;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemAlbumBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import initializer.BindingInitializer;

import app.util3.x_2;

import y5.g_2;

public final class AlbumViewHolder extends CommonViewHolder<AlbumDetail> {
    public final g_2 binding = x_2.E(new BindingInitializer(this, 19));

    public AlbumViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final int n, final int n2, final Object item) {
        // executePendingBindings below applies the new item at once, so a recycled row does not
        // briefly show the previous album.
        final ValueDiffItem diffItem = (ValueDiffItem) item;
        final g_2 binding = this.binding;
        ((ItemAlbumBinding) binding.getValue()).setItem((AlbumDetail) diffItem.value);
        ((ItemAlbumBinding) binding.getValue()).executePendingBindings();
    }
}
