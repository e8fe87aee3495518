/*
 * Pages AlbumModel items into item_aalbum rows. ProjectComparator decides row identity by album id
 * and content change by equals. Each bind fills an AlbumViewHolder, then wires two
 * AlbumClickListener instances, one for the row and one for its button, both given this adapter,
 * the holder and the album. selectionMode is fixed at construction and decides the button's
 * visibility. Outside selection mode, the title color depends on createTime. This file never
 * changes selectedCount or selectedPosition.
 */
package com.rallevex.lovedays.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;

import app.album2.AlbumClickListener;
import app.media.model.AlbumModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class AlbumAdapter extends PagingDataAdapter<AlbumModel, RecyclerView.ViewHolder> {
    public final Function3 listener;
    public int selectedCount;
    /** Position of the album whose cover is being changed (read by the cover result callback). */
    public int selectedPosition;
    public final boolean selectionMode;

    public AlbumAdapter(boolean selectionMode, Function3 listener) {
        // The comparator lets paging diff new pages against the rows already shown instead of
        // redrawing all of them.
        super(new ProjectComparator());
        this.selectionMode = selectionMode;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem can return null for a placeholder that has not loaded yet; such rows are left
        // unbound.
        AlbumModel album = (AlbumModel) getItem(i);
        if (album != null) {
            getItemCount();
            holder.bind(album);
            // The row and button listeners differ only in their last argument: 0 here and 1 for
            // the button below.
            holder.itemView.setOnClickListener(new AlbumClickListener(this, holder, album, 0));
            if (selectionMode) {
                holder.getBinding().button.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the button's space in the layout, so rows have the
                // same shape in both modes.
                holder.getBinding().button.setVisibility(View.INVISIBLE);
                // Only an album with exactly this createTime gets the first color; every other
                // album gets the second.
                if (album.createTime == 100000000000000L) {
                    AppCompatTextView appCompatTextView = holder.getBinding().titleText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvName");
                    appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), 2131100413));
                } else {
                    AppCompatTextView appCompatTextView = holder.getBinding().titleText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvName");
                    appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), 2131100155));
                }
            }
            // The button listener is set in both modes, but an invisible button receives no
            // touches.
            holder.getBinding().button.setOnClickListener(new AlbumClickListener(this, holder, album, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater fromContext = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = fromContext.inflate(R.layout.item_aalbum, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new AlbumViewHolder(view);
    }

    public static final class ProjectComparator extends DiffUtil.ItemCallback<AlbumModel> {

        @Override
        public final boolean areContentsTheSame(AlbumModel albumModel, AlbumModel albumModel2) {
            AlbumModel oldItem = albumModel;
            AlbumModel newItem = albumModel2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on AlbumModel equality; an album that compares equal is not rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(AlbumModel albumModel, AlbumModel albumModel2) {
            AlbumModel oldItem = albumModel;
            AlbumModel newItem = albumModel2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the album id, so a reloaded or edited album keeps its row.
            return oldItem.id == newItem.id;
        }
    }
}
