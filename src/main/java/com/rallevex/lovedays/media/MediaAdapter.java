/*
 * Adapter for the media grid: the constructor lets the caller fill a MediaCallbacks object, whose
 * positionOf and selectedCount functions are handed to every MediaViewHolder, and each bind
 * attaches a click handler.
 */
package com.rallevex.lovedays.media;

import android.view.View;

import app.click.ClickHandler;

import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.album.ui.MediaCallbacks;
import app.album.ui.MediaFragmentAction;

import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends CommonListAdapter<MediaModel> {
    public final MediaCallbacks config;
    public int selectedPosition;

    public MediaAdapter(final MediaFragmentAction action) {
        final MediaCallbacks config = new MediaCallbacks();
        // The action must set positionOf and selectedCount here; holders read them only when they
        // are created, and MediaViewHolder throws on null when binding.
        action.invoke(config);
        this.config = config;
        // Starts at -1, which lies outside any valid adapter position.
        this.selectedPosition = -1;
    }

    @Override
    public final int getLayoutResId(final int n) {
        return 2131558565;
    }

    @Override
    public final BaseViewHolder createViewHolder(final int n, final View view) {
        return new MediaViewHolder(this.config.positionOf, this.config.selectedCount, view);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, n);
        baseViewHolder.itemView.setOnClickListener(new ClickHandler(9, baseViewHolder, this));
    }
}
