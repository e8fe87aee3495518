/*
 * Binds one month cell of the month picker: it pushes the ItemDetail into the generated binding,
 * then styles the cell by whether its value is nonzero and whether it is selected.
 */
package com.rallevex.lovedays.ui.dialog.month.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ItemMonthDialogMonthBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import monthdata.ItemDetail;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonthPickerMonthViewHolder extends CommonViewHolder<ItemDetail> {
    public final Lazy binding;

    public MonthPickerMonthViewHolder(View view) {
        super(view);
        // The binding is created on the first getBinding call rather than in the constructor.
        this.binding = LazyKt.lazy(new BindingInitializer(this, 26));
    }

    public final ItemMonthDialogMonthBinding getBinding() {
        return (ItemMonthDialogMonthBinding) this.binding.getValue();
    }

    @Override
    public final void bind(int key, int position, Object data) {
        ValueDiffItem item = (ValueDiffItem) data;
        ItemDetail detail = (ItemDetail) item.value;
        this.getBinding().setItem(detail);
        // Three looks: nonzero and selected gets the selected background with white text; nonzero
        // and unselected gets the tab-unselect color; zero gets gray text even when selected,
        // since both conditions must hold.
        if (detail.value != 0 && detail.selected) {
            getBinding().rootLayout.setBackgroundResource(R.drawable.shape_day_picale_selected_day);
            getBinding().labelText.setTextColor(Color.parseColor("#FFFFFF"));
            getBinding().monthText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Resource 0 removes the background, so a recycled cell that was selected before does
            // not keep the highlight.
            getBinding().rootLayout.setBackgroundResource(0);
            if (detail.value != 0) {
                getBinding().labelText.setTextColor(ContextCompat.getColor(getBinding().labelText.getContext(), R.color.color_tab_unselect_color));
                getBinding().monthText.setTextColor(ContextCompat.getColor(getBinding().labelText.getContext(), R.color.color_tab_unselect_color));
            } else {
                getBinding().labelText.setTextColor(Color.parseColor("#B8B8B8"));
                getBinding().monthText.setTextColor(Color.parseColor("#B8B8B8"));
            }
        }
        // Forces the pending data-binding updates now, so the item text is set within this bind
        // call instead of on a later frame.
        this.getBinding().executePendingBindings();
    }
}
