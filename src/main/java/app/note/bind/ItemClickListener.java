/*
 * Routes a click on a note row or a typeface row to one of four behaviours chosen by kind, using
 * the owner and data captured at construction. Kinds 0 and 2 pass the captured position and the
 * unwrapped item value to the holder's click or long-click callback. Kind 1 toggles a note's
 * expanded flag, refreshes that row and logs an analytics event. Any other kind reports a typeface
 * selection to the adapter. The constructor that was used decides how onClick must cast owner and
 * data.
 */
package app.note.bind;

import kotlin.collections.MapsKt;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.note.adapter.NoteItemViewHolder;
import com.rallevex.lovedays.note.adapter.TypeFaceAdapter;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import app.diff.ValueDiffItem;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.NoteModel;

public final class ItemClickListener implements View.OnClickListener {
    // 0: item click, 1: toggle note expansion, 2: secondary click, otherwise: typeface selection
    public final int kind;
    /**
     * This is a NoteItemViewHolder for kinds 0 to 2 and a TypeFaceAdapter for any other kind. Data
     * is correspondingly a ValueDiffItem or a BaseViewHolder.
     */
    public final Object owner;
    public final int position;
    public final Object data;

    /**
     * The caller must pass 0, 1 or 2. Any other value sends onClick to the default branch, which
     * casts the holder to TypeFaceAdapter and fails.
     */
    public ItemClickListener(NoteItemViewHolder holder, int position, ValueDiffItem data, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.position = position;
        this.data = data;
    }

    /**
     * Kind 3 falls to the default branch. Data holds the view holder, so the clicked row is looked
     * up at click time.
     */
    public ItemClickListener(TypeFaceAdapter adapter, BaseViewHolder holder, int position) {
        this.kind = 3;
        this.owner = adapter;
        this.data = holder;
        this.position = position;
    }

    /**
     * Equivalent to the first constructor with kind 1.
     */
    public ItemClickListener(ValueDiffItem data, NoteItemViewHolder holder, int position) {
        this.kind = 1;
        this.data = data;
        this.owner = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                NoteItemViewHolder holder = (NoteItemViewHolder) owner;
                ValueDiffItem item = (ValueDiffItem) data;
                int companion = NoteItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");

                // Nothing happens if no callback is set. Otherwise the callback receives the
                // position boxed as an Integer and the unwrapped value.
                Function2 cb = holder.callback.clickCallback;
                if (cb != null) {
                    cb.invoke(position, item.value);
                }
                return;
            }
            case 1: {
                ValueDiffItem item = (ValueDiffItem) data;
                RecyclerView.ViewHolder holder = (NoteItemViewHolder) owner;
                int companion = NoteItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item, "$data");
                Intrinsics.checkNotNullParameter(holder, "this$0");

                // The wrapped value must be a NoteModel. The flag is flipped in place, so the
                // notify below makes the adapter rebind this row with its new state.
                NoteModel model = (NoteModel) item.value;
                model.expanded = !model.expanded;
                // getBindingAdapter returns null when the holder is not bound, and then the row is
                // not refreshed.
                RecyclerView.Adapter adapter = holder.getBindingAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                // Read after the toggle, the event value records whether the note was just
                // expanded or collapsed.
                if (model.expanded) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    MobclickAgent.onEventObject(context, "Diary_click",
                            MapsKt.mapOf(new Pair("Diary_click", "展开日记")));
                } else {
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    MobclickAgent.onEventObject(context2, "Diary_click",
                            MapsKt.mapOf(new Pair("Diary_click", "收起日记")));
                }
                return;
            }
            case 2: {
                NoteItemViewHolder holder = (NoteItemViewHolder) owner;
                ValueDiffItem item = (ValueDiffItem) data;
                int companion = NoteItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$data");

                Function2 cb = holder.callback.longClickCallback;
                if (cb != null) {
                    cb.invoke(position, item.value);
                }
                return;
            }
            default: {
                TypeFaceAdapter adapter = (TypeFaceAdapter) owner;
                RecyclerView.ViewHolder holder = (BaseViewHolder) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                // The item is read at the holder's current absolute adapter position, but the
                // index passed to onSelect is the position captured at construction.
                Object value = ((ValueDiffItem) adapter.getItem(holder.getAbsoluteAdapterPosition())).value;
                Integer positionValue = position;
                adapter.onSelect.invoke(value, positionValue);
                return;
            }
        }
    }
}
