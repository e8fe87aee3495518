/*
 * List adapter offering cover picture choices as strings, each drawn by a CoverChecklistViewHolder
 * that knows the currently chosen cover. Items come from CommonListAdapter as ValueDiffItem
 * wrappers, and each bind wires a row click to an ItemClickListener built from this adapter, the
 * item and the holder.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.view.View;

import app.album.ui2.ActionHandler;
import app.album2.ItemClickListener;
import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function3;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

public final class CoverChecklistAdapter extends CommonListAdapter<String> {
    public final Function3 callback;
    /**
     * Currently chosen cover; only a holder whose value equals it shows the cover tip.
     */
    public final String cover;

    public CoverChecklistAdapter(String cover, ActionHandler callback) {
        super();
        this.cover = cover;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View view) {
        return new CoverChecklistViewHolder(this.cover, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ValueDiffItem item = getItem(position);
        if (item == null) {
            return;
        }
        // The holder receives the ValueDiffItem wrapper, not the raw string, and unwraps it
        // itself.
        holder.bind(position, getItemCount(), item);

        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 2, holder));
    }

    @Override
    public int getLayoutResId(int viewType) {
        return 2131558556;
    }
}
