package com.rallevex.lovedays.note.adapter;

import android.view.View;

import com.rallevex.lovedays.R;
import com.rallevex.utils.adapter.BaseViewHolder;
import com.rallevex.utils.adapter.CommonListAdapter;

import app.note.bind.NoteCallbacks;

import model.DateModel;

import app.note.ui.NoteFragmentHandler;

/**
 * Adapter for the list of notes; every item is bound as not editable.
 *
 * This is a simple adapter that uses a list of [DateModel] items and a [NoteCallbacks] object
 * to set the callbacks for the [NoteViewHolder] items.
 *
 * @constructor Creates a [NoteAdapter] whose [NoteCallbacks] are filled in by the given handler.
 * @param options The handler that fills in the [NoteCallbacks] for the [NoteViewHolder]
 * items.
 */
public final class NoteAdapter extends CommonListAdapter<DateModel> {
    public final NoteCallbacks options;

    /**
     * The handler is called once, here, to fill in a new NoteCallbacks. Every view holder this
     * adapter creates shares that one instance.
     */
    public NoteAdapter(NoteFragmentHandler options) {
        NoteCallbacks callbacks = new NoteCallbacks();
        options.invoke (callbacks);
        this.options = callbacks;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_note;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View v) {
        return new NoteViewHolder(v, this.options);
    }

    /**
     * Editable is set to false on every bind, before the base bind runs, so no row in this list
     * can be edited.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ((NoteViewHolder) holder).getBinding().setShowIcon(Boolean.FALSE);
        super.onBindViewHolder(holder, position);
    }
}
