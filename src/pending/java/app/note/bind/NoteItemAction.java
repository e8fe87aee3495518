/*
 * Drag action that passes its captured position to the holder's secondaryCallback when fired. It
 * does nothing if that callback is null.
 */
package app.note.bind;

import com.rallevex.lovedays.note.adapter.NoteViewHolder;

import drag.Action;

import kotlin.jvm.functions.Function1;

public final class NoteItemAction implements Action {
    public final NoteViewHolder holder;
    public final int position;

    /**
     * The value i is forwarded unchanged as the callback's only argument.
     */
    public NoteItemAction(NoteViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override // drag.Action
    public void onAction() {
        Function1 action = holder.callback.secondaryCallback;
        if (action != null) {
            action.invoke(position);
        }
    }
}
