package com.rallevex.lovedays.adapter.media;

import android.view.View;

import app.click.ClickHandler;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.media.MediaViewHolder;
import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Media grid of the older picker (ui.fragment.album.MediaFragment): single pick, nothing is
 * selected here, so every row shows no badge. A tap on a row passes its MediaModel to listener
 * (ClickHandler kind 2).
 */
public final class MediaAdapter extends CommonListAdapter<MediaModel> {
    public final Function1<Object, Object> listener;

    public MediaAdapter(final Function1<Object, Object> listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutResId(final int n) {
        return R.layout.item_medias;
    }

    @Override
    public final BaseViewHolder createViewHolder(final int n, final View view) {
        // No item is selected in this picker: position 0 and no earlier selections.
        return new MediaViewHolder(item -> 0, () -> 0, view);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        super.onBindViewHolder(baseViewHolder, n);
        baseViewHolder.itemView.setOnClickListener(new ClickHandler(2, baseViewHolder, this));
    }
}
