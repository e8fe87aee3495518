package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.view.SwipeRecyclerview;

import kotlin.jvm.functions.Function1;

import app.note.bind.ItemCallbacks;

import model.NoteModel;

/**
 * Swipeable adapter for the list of notes.
 * <p>
 * This is a subclass of [SwipeAdapter] that uses a list of [NoteModel] items to display in a
 * RecyclerView.
 * <p>
 * The adapter uses a [NoteItemViewHolder] to display each item in the list.
 *
 * @property callback A [ItemCallbacks] object that contains the callback functions for the
 * [NoteItemViewHolder] items.
 */
public final class NoteItemAdapter extends SwipeRecyclerview.SwipeAdapter<NoteModel> {
    public final ItemCallbacks callback;

    /**
     * The lambda is called once, here, to fill in a new ItemCallbacks. All view holders from this
     * adapter share that single instance.
     */
    public NoteItemAdapter(Function1<ItemCallbacks, ?> callback) {
        ItemCallbacks callbacks = new ItemCallbacks();
        callback.invoke (callbacks);
        this.callback = callbacks;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_note_item;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View v) {
        return new NoteItemViewHolder(v, this.callback);
    }

    /**
     * Adds nothing to the swipe adapter's bind.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
