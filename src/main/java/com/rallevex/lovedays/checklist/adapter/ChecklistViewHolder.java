/*
 * View holder for one checklist row: it binds the model to a lazily built data binding, loads the
 * row's background picture with Glide and writes a title line with the progress count. The work
 * happens in bindItem; bind is the generic entry point that casts its item to ChecklistModel,
 * while ChecklistAdapter calls bindItem directly.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.binding.BindingInitializer;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function3;
import app.util2.JsonObjectMapper;
import checklist.model.ChecklistModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rallevex.lovedays.databinding.ItemChecklistBinding;
import com.rallevex.utils.adapter.BaseViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChecklistViewHolder extends BaseViewHolder {

    /**
     * Built on the first getBinding call and reused for every later bind of this holder.
     */
    public final Lazy<ItemChecklistBinding> binding = LazyKt.lazy(new BindingInitializer(this, 10));

    public ChecklistViewHolder(View itemView, Function3 callback) {
        super(itemView);
        // The gradient is built but never attached to a view.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0, Color.parseColor("#10000000"), 0});
        gradientDrawable.setGradientType(0);
    }

    @Override
    public void bind(int position, int itemCount, Object item) {
        bindItem((ChecklistModel) item);
    }

    public void bindItem(ChecklistModel item) {
        getBinding().setItem(item);
        // Applies the item to the bound views at once instead of waiting for the next frame.
        getBinding().executePendingBindings();

        RequestManager requestManager = Glide.with(getBinding().image);
        GlobalScope options = GlobalScope.INSTANCE;

        String background = item.background;
        Context context = getBinding().image.getContext();
        Object source;
        // The item's background path is loaded only when canOpenPath accepts it for this context;
        // otherwise the fixed drawable resource is loaded, and the same resource serves as
        // placeholder while loading.
        if (JsonObjectMapper.canOpenPath(context, background)) {
            source = item.background;
        } else {
            source = Integer.valueOf(2131231129);
        }

        requestManager
                .load(source)
                .placeholder(2131231129)
                .into(getBinding().image);

        // The title is a string resource, two spaces, then progress and total joined by a slash;
        // with progress 3 and total 10 it ends in "  3/10".
        StringBuilder builder = new StringBuilder();
        TextView textView = getBinding().title;

        String prefix = textView.getResources().getString(2131951819);
        builder.append(prefix);
        builder.append("  ");
        builder.append(item.progress);
        builder.append('/');
        builder.append(item.total);
        textView.setText(builder.toString());
    }

    public ItemChecklistBinding getBinding() {
        return (ItemChecklistBinding) binding.getValue();
    }
}
