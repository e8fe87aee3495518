/*
 * Adapter for checklist entries with two looks: with linear set, every row uses
 * ListItemLinearViewHolder and its layout and is resized on each bind; otherwise view type 0 gets
 * ListItemGridViewHolder and any other type gets ListItemGridHeadViewHolder, each with its own
 * layout. The view type is read from the model's viewType field, so createViewHolder and
 * getLayoutResId must keep the same mapping.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.album2.ItemClickListener;
import app.checklist3.ListItemActionLambda;
import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function3;
import app.util2.LayoutUtils;
import checklist.model.ListItemModel;
import com.rallevex.lovedays.checklist.CheckedInDialog;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

public final class ListItemAdapter extends CommonListAdapter<ListItemModel> {
    public final boolean linear;
    public final Function3 listener;

    public ListItemAdapter(boolean linear, ListItemActionLambda listener) {
        this.linear = linear;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View view) {
        return this.linear ? new ListItemLinearViewHolder(view) : viewType == 0 ? new ListItemGridViewHolder(view) : new ListItemGridHeadViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return this.linear ? 2131558563 : viewType == 0 ? 2131558561 : 2131558562;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (this.linear) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int itemSize = 0;
            Resources resources = holder.itemView.getResources();
            Context context = holder.itemView.getContext();
            int width = LayoutUtils.getBaseWidth(context, resources);
            Context context2 = holder.itemView.getContext();
            // Width is the base width plus 6 dp converted to pixels and rounded to nearest; at
            // density 2.0 that adds (int)(12 + 0.5) = 12 px.
            lp.width = width + ((int) ((6 * context2.getResources().getDisplayMetrics().density) + 0.5f));

            Resources resources2 = holder.itemView.getResources();
            Context context3 = holder.itemView.getContext();
            int height = LayoutUtils.getBaseHeight(context3, resources2);
            Context context4 = holder.itemView.getContext();
            // Height adds 108 dp the same way; at density 2.75 the sum 297 + 0.5 truncates to 297
            // px.
            lp.height = height + ((int) ((108 * context4.getResources().getDisplayMetrics().density) + 0.5f));
            // The changed params are set back on the view so the new size takes effect on layout.
            holder.itemView.setLayoutParams(lp);
        }

        ValueDiffItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.bind(position, getItemCount(), item);

        holder.itemView.setOnClickListener(new ItemClickListener(item, this, holder, 3));
    }

    @Override
    public int getItemViewType(int position) {
        // The value is read as a ListItemModel and its viewType picks both holder and layout; a
        // null item at this position would throw here.
        return ((ListItemModel) getItem(position).value).viewType;
    }
}
