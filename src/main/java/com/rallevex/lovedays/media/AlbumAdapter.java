/*
 * List adapter for album entries: every row uses one layout and an AlbumViewHolder, and each bind
 * attaches a click handler built from this adapter and the holder.
 */
package com.rallevex.lovedays.media;

import gallery.AlbumDetail;

import android.view.View;

import app.album.ui2.LambdaAdapter;

import app.click.ClickHandler;

import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumAdapter extends CommonListAdapter<AlbumDetail> {
    /**
     * Callback passed in by the caller; it is stored here and not invoked in this class.
     */
    public final Function1 clickListener;

    public AlbumAdapter(final LambdaAdapter clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getLayoutResId(final int n) {
        return 2131558552;
    }

    @Override
    public final BaseViewHolder createViewHolder(final int n, final View view) {
        return new AlbumViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, n);
        // Reattached on every bind, after the superclass has bound the row.
        baseViewHolder.itemView.setOnClickListener(new ClickHandler(8, this, baseViewHolder));
    }
}
