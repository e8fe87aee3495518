/*
 * A view holder that binds a VipItem into its item layout's data binding, creating that binding
 * lazily on first use.
 */
package com.rallevex.lovedays.vip;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemVipItemBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.diff.ValueDiffItem;

import app.vip.BindingProvider;
import app.vip.VipItem;

public final class VipItemHolder extends CommonViewHolder<VipItem> {
    /**
     * The lazy value is created once, on the first bind, and reused for every later item this
     * holder shows.
     */
    public final Lazy binding;

    public VipItemHolder(View itemView) {
        super(itemView);

        this.binding = LazyKt.lazy(new BindingProvider(this, 1));
    }

    /**
     * Takes the item from the ValueDiffItem's value, then executePendingBindings applies the new
     * values at once, before the recycled view is shown.
     */
    @Override
    public final void bind(int n, int n2, Object o) {
        ValueDiffItem diff = (ValueDiffItem) o;
        ((ItemVipItemBinding) this.binding.getValue()).setVipItem((VipItem) diff.value);
        ((ItemVipItemBinding) this.binding.getValue()).executePendingBindings();
    }

}
