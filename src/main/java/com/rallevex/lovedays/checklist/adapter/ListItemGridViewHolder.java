/*
 * Grid cell for one checklist entry: it binds the model to the cell layout and loads its picture
 * with Glide. The picture source is chosen in order: the entry's own background path when it can
 * be opened, else one of two fixed drawable resources depending on whether the entry is checked
 * in.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.Context;
import android.view.View;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import kotlinx.coroutines.GlobalScope;
import app.util2.JsonObjectMapper;
import checklist.model.ListItemModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rallevex.lovedays.databinding.ItemListitemGridBinding;
import com.rallevex.utils.adapter.CommonViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListItemGridViewHolder extends CommonViewHolder<ListItemModel> {
    public final Lazy<ItemListitemGridBinding> binding = LazyKt.lazy(new BindingInitializer(this, 13));

    public ListItemGridViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, int itemCount, Object item) {
        ValueDiffItem valueDiffItem = (ValueDiffItem) item;

        getBinding().executePendingBindings();

        ItemListitemGridBinding itemBinding = getBinding();
        ListItemModel model = (ListItemModel) valueDiffItem.value;
        // The model is set after the flush above, so its bindings are applied on the next pass.
        itemBinding.setItem(model);

        RequestManager requestManager = Glide.with(getBinding().image);
        GlobalScope options = GlobalScope.INSTANCE;
        String background = model.background;
        Context context = getBinding().image.getContext();
        Object source;
        // An unopenable path on a checked-in entry falls through to the checked-in resource; the
        // unchecked resource is the placeholder in every case.
        if (JsonObjectMapper.canOpenPath(context, background)) {
            source = model.background;
        } else if (model.checkedIn) {
            source = Integer.valueOf(2131231169);
        } else {
            source = Integer.valueOf(2131231166);
        }

        requestManager
                .load(source)
                .placeholder(2131231166)
                .into(getBinding().image);
    }

    public final ItemListitemGridBinding getBinding() {
        return (ItemListitemGridBinding) binding.getValue();
    }
}
