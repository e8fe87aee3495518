/*
 * Binds one string row; the data-binding object is created lazily on first use, and bind unwraps
 * the item from its ValueDiffItem to set the text.
 */
package com.rallevex.lovedays.adapter.test;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemTestBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.binding.BindingInitializer;

import kotlin.LazyKt;

import app.diff.ValueDiffItem;

import kotlin.Lazy;

public final class TestViewHolder extends CommonViewHolder<String> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 2));

    public TestViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int position, int previousPosition, Object item) {
        // The item arrives wrapped, so a non-ValueDiffItem or a non-string value fails these
        // casts; executePendingBindings pushes the text at once instead of on the next frame.
        ValueDiffItem diffItem = (ValueDiffItem) item;
        ((ItemTestBinding) binding.getValue()).setText((String) diffItem.value);
        ((ItemTestBinding) binding.getValue()).executePendingBindings();
    }
}
