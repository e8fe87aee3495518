/*
 * Binds an AlbumDetail into an album row through a lazily created data binding, applying it at
 * once so recycled rows do not show stale content.
 */
package com.rallevex.lovedays.media;

import gallery.AlbumDetail;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemAlbumBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AlbumViewHolder extends CommonViewHolder<AlbumDetail> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 19));

    public AlbumViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final int n, final int n2, final Object item) {
        // The item must be a ValueDiffItem whose value is an AlbumDetail; otherwise the casts
        // throw ClassCastException.
        final ValueDiffItem diffItem = (ValueDiffItem) item;
        final Lazy binding = this.binding;
        ((ItemAlbumBinding) binding.getValue()).setItem((AlbumDetail) diffItem.value);
        ((ItemAlbumBinding) binding.getValue()).executePendingBindings();
    }
}
