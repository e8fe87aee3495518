/*
 * Linear row for one checklist entry: it binds the model and loads a picture into the row's right
 * image with Glide, choosing the entry's background path when it can be opened, else a checked-in
 * or an unchecked drawable resource. It follows ListItemGridViewHolder but targets rightImage and
 * uses its own unchecked resource, which also serves as placeholder.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import kotlinx.coroutines.GlobalScope;
import app.util2.JsonObjectMapper;
import checklist.model.ListItemModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rallevex.lovedays.databinding.ItemListitemLinearBinding;
import com.rallevex.utils.adapter.CommonViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListItemLinearViewHolder extends CommonViewHolder<ListItemModel> {
    public final Lazy<ItemListitemLinearBinding> binding = LazyKt.lazy(new BindingInitializer(this, 14));

    public ListItemLinearViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, int itemCount, Object item) {
        ValueDiffItem valueDiffItem = (ValueDiffItem) item;

        getBinding().executePendingBindings();

        ItemListitemLinearBinding itemBinding = getBinding();
        ListItemModel model = (ListItemModel) valueDiffItem.value;
        itemBinding.setItem(model);

        // Center crop is set on every bind, so the loaded picture fills the image view and is
        // cropped to fit.
        getBinding().rightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RequestManager requestManager = Glide.with(getBinding().rightImage);
        GlobalScope options = GlobalScope.INSTANCE;
        String background = model.background;
        Context context = getBinding().rightImage.getContext();
        Object source;
        // canOpenPath is checked against the right image's context; a checked-in entry without an
        // openable path gets the same checked-in resource the grid cell uses.
        if (JsonObjectMapper.canOpenPath(context, background)) {
            source = model.background;
        } else if (model.checkedIn) {
            source = Integer.valueOf(2131231169);
        } else {
            source = Integer.valueOf(2131231171);
        }

        requestManager
                .load(source)
                .placeholder(2131231171)
                .into(getBinding().rightImage);
    }

    public final ItemListitemLinearBinding getBinding() {
        return (ItemListitemLinearBinding) binding.getValue();
    }
}
