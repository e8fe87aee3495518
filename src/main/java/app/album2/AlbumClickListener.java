/*
 * Reports a tap on an album row to the adapter's listener, passing the album and the row's current
 * position. One listener class serves two views: type 0 reports ItemAction.CLICK and any other
 * type reports ItemAction.MORM. Both branches store the position in the adapter's selectedCount
 * before invoking the listener, so code reached from the listener already sees the new value.
 */
package app.album2;

import android.view.View;

import com.rallevex.lovedays.album.adapter.AlbumAdapter;
import com.rallevex.lovedays.album.adapter.AlbumViewHolder;

import app.media.model.AlbumModel;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.utils.adapter.ItemAction;

public final class AlbumClickListener implements View.OnClickListener {

    // 0 reports a click, anything else reports the "more" action.
    public final int type;
    public final AlbumAdapter adapter;
    public final AlbumViewHolder holder;
    public final AlbumModel item;

    public AlbumClickListener(AlbumAdapter albumAdapter, AlbumViewHolder albumViewHolder, AlbumModel albumModel, int type) {
        this.type = type;
        this.adapter = albumAdapter;
        this.holder = albumViewHolder;
        this.item = albumModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                // The position is read at tap time rather than bind time, so a row that has moved
                // since binding reports where it sits now. A holder that no longer has a position
                // reports -1 (RecyclerView.NO_POSITION).
                Integer valueOf = Integer.valueOf(this.holder.getAbsoluteAdapterPosition());
                this.adapter.selectedCount = valueOf;
                this.adapter.listener.invoke(this.item, valueOf, ItemAction.CLICK);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.holder, "$holder");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Integer valueOf2 = Integer.valueOf(this.holder.getAbsoluteAdapterPosition());
                this.adapter.selectedCount = valueOf2;
                this.adapter.listener.invoke(this.item, valueOf2, ItemAction.MORM);
                return;
        }
    }
}
