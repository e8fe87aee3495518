/*
 * Binds one AlbumModel to item_aalbum through data binding and loads its cover with Glide. The
 * binding is created lazily. The generic bind entry casts its object to AlbumModel and delegates
 * to the typed bind.
 */
package com.rallevex.lovedays.album.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rallevex.lovedays.databinding.ItemAalbumBinding;
import com.rallevex.utils.adapter.BaseViewHolder;

import app.binding.BindingInitializer;
import kotlin.Lazy;
import app.album2.AlbumItemHolder;
import app.media.model.AlbumModel;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class AlbumViewHolder extends BaseViewHolder {
    public final Lazy binding$delegate;

    @Override
    public final void bind(int i, int i2, Object obj) {
        AlbumModel albumModel = (AlbumModel) obj;
        bind(albumModel);
    }

    public final ItemAalbumBinding getBinding() {
        return (ItemAalbumBinding) binding$delegate.getValue();
    }

    public AlbumViewHolder(View view) {
        super(view);
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(this, 5));
    }

    public final void bind(AlbumModel item) {
        getBinding().setItem(item);
        // executePendingBindings applies the new item at once, so a recycled row does not show the
        // previous album until the next frame.
        getBinding().executePendingBindings();
        RequestBuilder rb = (RequestBuilder) Glide.with(getBinding().image).load(item.cover).placeholder(2131231103);
        // Only albums that are not disk-cached get DiskCacheStrategy.NONE. Disk-cached ones keep the
        // builder's default.
        if (!item.isDiskCache) {
            rb.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        ((RequestBuilder) rb.signature(new AlbumItemHolder(item))).into(getBinding().image);
    }
}
