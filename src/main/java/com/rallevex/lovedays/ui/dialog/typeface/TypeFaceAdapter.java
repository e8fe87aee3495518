/*
 * Lists fonts for the typeface dialog, one item_typeface row per font, and keeps the chosen row's
 * index in selectedPosition so that selectItem can move the Font selected flag from the old row to
 * the new one.
 */
package com.rallevex.lovedays.ui.dialog.typeface;

import android.view.View;

import app.click.ClickHandler;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.utils.font.Font;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.diff.ValueDiffItem;

import app.font.FontClickHandler;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TypeFaceAdapter extends CommonListAdapter<Font> {
    public final Function2 listener;
    public int selectedPosition;

    public TypeFaceAdapter(FontClickHandler listener) {
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder createViewHolder(int key, View view) {
        return new TypefaceViewHolder(view);
    }

    @Override
    public final int getLayoutResId(int key) {
        return R.layout.item_typeface;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new ClickHandler(12, this, holder));
    }

    /**
     * Both selectedPosition and position must be valid indices in the current list. Choosing the
     * current row again clears and then sets the same flag, so it ends selected.
     * notifyDataSetChanged rebinds every row, since flags changed on two of them.
     */
    public final void selectItem(int position) {
        ((Font) ((ValueDiffItem) this.getItem(this.selectedPosition)).value).setSelected(false);
        ((Font) ((ValueDiffItem) this.getItem(position)).value).setSelected(true);
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
