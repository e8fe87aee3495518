/*
 * Shows one EventBackgroundModel in a list row. The data-binding object is created lazily on first
 * use, and each bind unwraps the model from its ValueDiffItem and applies it immediately.
 */
package com.rallevex.lovedays.event.adapter;

import android.view.View;

import app.binding.BindingInitializer;

import com.rallevex.lovedays.databinding.ItemEventBackgroundBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.event.EventBackgroundModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventBackgroundViewHolder extends CommonViewHolder<EventBackgroundModel> {
    public final Lazy binding;

    public EventBackgroundViewHolder(View view) {
        super(view);
        // The binding is built on first access, not in the constructor.
        this.binding = LazyKt.lazy(new BindingInitializer(this, 15));
    }

    @Override
    public final void bind(int pos, int total, Object data) {
        // The list delivers a ValueDiffItem, and the model it carries is set on the binding.
        // executePendingBindings applies it right away, so a recycled row does not keep showing
        // old values until the next frame.
        ValueDiffItem item = (ValueDiffItem) data;
        ((ItemEventBackgroundBinding) this.binding.getValue()).setData((EventBackgroundModel) item.value);
        ((ItemEventBackgroundBinding) this.binding.getValue()).executePendingBindings();
    }
}
