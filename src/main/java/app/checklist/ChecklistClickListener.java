/*
 * Click handler for one checklist row. On click it stores the row's current adapter position on
 * the adapter, then reports the item, that position and a click kind to the adapter's callback.
 * The action chosen at construction picks the kind: 0 reports CLICK and any other value reports
 * MORM. The position is read at click time rather than at binding, so it follows rows that have
 * moved since.
 */
package app.checklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checklist.model.ChecklistModel;

import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter;
import com.rallevex.lovedays.checklist.adapter.ChecklistViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.utils.adapter.ItemAction;

public final class ChecklistClickListener implements View.OnClickListener {
    public final int action;
    public final ChecklistAdapter adapter;
    public final ChecklistViewHolder holder;
    public final ChecklistModel item;

    public ChecklistClickListener(ChecklistAdapter adapter, ChecklistViewHolder holder, ChecklistModel item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int action = this.action;
        ChecklistModel item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        ChecklistAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(item, "$item");
                // If the holder is no longer bound, RecyclerView returns NO_POSITION (-1), and
                // that value is stored and reported unchanged.
                Integer num = Integer.valueOf(holder.getAbsoluteAdapterPosition());
                // The same boxed position goes to lastPosition and to the callback, so the two
                // always agree.
                adapter.lastPosition = num;
                adapter.callback.invoke(item, num, ItemAction.CLICK);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(item, "$item");
                Integer num2 = Integer.valueOf(holder.getAbsoluteAdapterPosition());
                adapter.lastPosition = num2;
                adapter.callback.invoke(item, num2, ItemAction.MORM);
                return;
        }
    }
}
