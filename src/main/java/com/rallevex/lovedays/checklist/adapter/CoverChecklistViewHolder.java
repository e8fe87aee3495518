/*
 * Draws one cover option: it loads the picture named by the item's string with Glide, or a fixed
 * drawable resource when that path cannot be opened, and shows a tip view only on the option equal
 * to the cover passed in by the adapter.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.Context;
import android.view.View;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import kotlinx.coroutines.GlobalScope;
import app.util2.JsonObjectMapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rallevex.lovedays.databinding.ItemCoverChecklistBinding;
import com.rallevex.utils.adapter.CommonViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

public final class CoverChecklistViewHolder extends CommonViewHolder<String> {
    public final Lazy<ItemCoverChecklistBinding> binding = LazyKt.lazy(new BindingInitializer(this, 11));
    public final String cover;

    public CoverChecklistViewHolder(String cover, View view) {
        super(view);
        this.cover = cover;
    }

    @Override
    public void bind(int position, int itemCount, Object item) {
        ValueDiffItem valueDiffItem = (ValueDiffItem) item;
        GlobalScope options = GlobalScope.INSTANCE;
        Object value = valueDiffItem.value;
        // The wrapped value is cast to String, so a value of any other type throws
        // ClassCastException here.
        String cover = (String) value;

        Context context = getBinding().image.getContext();

        boolean canOpenPath = JsonObjectMapper.canOpenPath(context, cover);
        RequestManager requestManager = Glide.with(getBinding().image);
        // An openable path is loaded with the fixed resource as placeholder; otherwise the fixed
        // resource itself is loaded and no placeholder is set.
        if (canOpenPath) {
            requestManager
                    .load(cover)
                    .placeholder(2131231102)
                    .into(getBinding().image);
        } else {
            requestManager
                    .load(Integer.valueOf(2131231102))
                    .into(getBinding().image);
        }

        View tvCoverTip = getBinding().tvCoverTip;
        // Objects.equals compares the raw value with the cover, so two nulls also match and show
        // the tip; every other option hides it with GONE, which frees its space.
        tvCoverTip.setVisibility(Objects.equals(value, this.cover) ? View.VISIBLE : View.GONE);
    }

    public final ItemCoverChecklistBinding getBinding() {
        return (ItemCoverChecklistBinding) binding.getValue();
    }
}
