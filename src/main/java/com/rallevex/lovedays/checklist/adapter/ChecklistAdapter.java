/*
 * Paging adapter that shows ChecklistModel rows: it inflates one fixed layout per row, hands each
 * loaded item to ChecklistViewHolder for drawing, and attaches click listeners to the row and to
 * its button. Pages arrive through PagingDataAdapter, which diffs old and new lists with
 * ProjectComparator, and a position whose page is not loaded yet yields null and is left unbound.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.album.ui2.ActionHandler;
import app.checklist.ChecklistClickListener;
import kotlin.jvm.functions.Function3;
import checklist.model.ChecklistModel;

import java.util.Objects;

public final class ChecklistAdapter extends PagingDataAdapter<ChecklistModel, ChecklistViewHolder> {
    public int lastPosition;
    /**
     * Holds the ActionHandler given to the constructor, so ActionHandler must be assignable to
     * Function3; it is handed to every view holder this adapter creates.
     */
    public final Function3 callback;

    public ChecklistAdapter(ActionHandler callback) {
        super(new ProjectComparator());
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ChecklistViewHolder holder, int position) {
        ChecklistModel item = getItem(position);
        if (item == null) {
            return;
        }
        getItemCount();
        holder.bindItem(item);

        // Both listeners are ChecklistClickListener instances built from this adapter, the holder
        // and the item; the last argument is 0 for the whole row and 1 for the button.
        holder.itemView.setOnClickListener(new ChecklistClickListener(this, holder, item, 0));

        holder.getBinding().button.setOnClickListener(new ChecklistClickListener(this, holder, item, 1));
    }

    @Override
    public ChecklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558554, parent, false);
        Objects.requireNonNull(view);
        return new ChecklistViewHolder(view, callback);
    }

    public static final class ProjectComparator extends DiffUtil.ItemCallback<ChecklistModel> {
        @Override
        public boolean areItemsTheSame(ChecklistModel oldItem, ChecklistModel newItem) {
            // Items match only when they are the same instance, so equal models that arrive as new
            // objects count as different items and are never compared by content.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(ChecklistModel oldItem, ChecklistModel newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
