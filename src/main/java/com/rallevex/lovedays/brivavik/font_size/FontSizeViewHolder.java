/*
 * Shows one font-size string in a list row, reading it from the diff item's value and applying it
 * through a lazily created data binding.
 */
package com.rallevex.lovedays.brivavik.font_size;

import android.view.View;

import com.rallevex.lovedays.databinding.ItemFontSizeBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FontSizeViewHolder extends CommonViewHolder<String> {
    public final Lazy binding = LazyKt.lazy(new BindingInitializer(this, 17));

    public FontSizeViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final int pos, final int type, final Object item) {
        // The item must be a ValueDiffItem holding a String; pending bindings are executed right
        // away so a recycled row never shows its old label for a frame.
        final ValueDiffItem diffItem = (ValueDiffItem) item;
        final Lazy binding = this.binding;
        ((ItemFontSizeBinding)binding.getValue()).setText((String)diffItem.value);
        ((ItemFontSizeBinding)binding.getValue()).executePendingBindings();
    }
}
