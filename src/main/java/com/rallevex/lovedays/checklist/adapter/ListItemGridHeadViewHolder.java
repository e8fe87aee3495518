/*
 * Section header for the grid look that writes a single title made of a section name and the
 * number of entries in that section.
 */
package com.rallevex.lovedays.checklist.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.binding.BindingInitializer;
import app.diff.ValueDiffItem;
import checklist.model.ListItemModel;
import com.rallevex.lovedays.databinding.ItemListitemGridHeadBinding;
import com.rallevex.utils.adapter.CommonViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListItemGridHeadViewHolder extends CommonViewHolder<ListItemModel> {
    public final Lazy<ItemListitemGridHeadBinding> binding = LazyKt.lazy(new BindingInitializer(this, 12));

    public ListItemGridHeadViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, int itemCount, Object item) {
        ValueDiffItem valueDiffItem = (ValueDiffItem) item;
        Lazy<ItemListitemGridHeadBinding> binding = this.binding;
        // Pending bindings are flushed before the title text is set directly on the view.
        binding.getValue().executePendingBindings();
        TextView title = binding.getValue().title;
        StringBuilder builder = new StringBuilder();
        Resources resources = binding.getValue().title.getResources();
        // The section name resource is chosen by viewType, 1 picking one string and every other
        // value the other; with viewTypeCount 4 the text ends in "(4)".
        ListItemModel model = (ListItemModel) valueDiffItem.value;
        // Header text: section title followed by the item count in parentheses
        title.setText(builder.append(resources.getString(model.viewType == 1 ? 2131951756 : 2131952100))
                .append('(').append(model.viewTypeCount).append(')').toString());
    }
}
