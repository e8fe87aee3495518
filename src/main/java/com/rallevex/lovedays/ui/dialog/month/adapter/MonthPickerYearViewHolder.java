/*
 * Binds one year label of the month picker and marks the selected year with the tab-unselect color
 * and a visible divider.
 */
package com.rallevex.lovedays.ui.dialog.month.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ItemMonthDialogYearBinding;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import monthdata.ItemDetail;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MonthPickerYearViewHolder extends CommonViewHolder<ItemDetail> {
    public final Lazy binding;

    public MonthPickerYearViewHolder(View view) {
        super(view);
        this.binding = LazyKt.lazy(new BindingInitializer(this, 27));
    }

    public final ItemMonthDialogYearBinding getBinding() {
        return (ItemMonthDialogYearBinding) this.binding.getValue();
    }

    @Override
    public final void bind(int key, int position, Object data) {
        ValueDiffItem item = (ValueDiffItem) data;
        ItemDetail detail = (ItemDetail) item.value;
        this.getBinding().setItem(detail);
        // Selected year gets the tab-unselect color and the divider; any other year gets gray text
        // and an INVISIBLE divider, which hides it but keeps its space so labels do not shift
        // between states.
        if (detail.selected) {
            getBinding().yearText.setTextColor(ContextCompat.getColor(getBinding().yearText.getContext(), R.color.color_tab_unselect_color));
            getBinding().divider.setVisibility(View.VISIBLE);
        } else {
            getBinding().yearText.setTextColor(Color.parseColor("#B8B8B8"));
            getBinding().divider.setVisibility(View.INVISIBLE);
        }
        // Applies the new item to the views immediately instead of waiting for the scheduled
        // binding pass.
        this.getBinding().executePendingBindings();
    }
}
