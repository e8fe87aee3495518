/*
 * Binds a month-dialog entry to an ItemDetail. setItem, called directly or through setVariable id
 * 11, stores the item, sets dirty bit 1 and schedules a rebind. executeBindings turns the item's
 * count into text for monthText. It then builds the label from a string resource formatted with
 * the month number, and swaps it for an entry of BindingAdapters.MONTH_NAMES when the result still
 * contains "month".
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import monthdata.ItemDetail;

import java.util.List;

import binding.BindingAdapters;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public class ItemMonthDialogMonthBindingImpl extends ItemMonthDialogMonthBinding  {
    public ItemMonthDialogMonthBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root layout, 1 the label text and 2 the month text.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ItemMonthDialogMonthBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 becomes monthText and slot 1 labelText, the reverse of their parameter order.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.monthText.setTag(null);
        this.labelText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (11 == variableId) {
            this.setItem((ItemDetail) variable);
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ItemDetail item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        String numberString = null;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemDetail currentItem = this.item;
        // Month and count stay 0 when the item is null.
        int month = 0;
        if ((flags & 3) != 0) {
            int count = 0;
            if (currentItem != null) {
                month = currentItem.month;
                count = currentItem.count;
            }
            // A count of 12 shows as "12"; a null item shows "0".
            numberString = String.valueOf(count);
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.monthText, numberString);
            AppCompatTextView labelView = this.labelText;
            List<String> names = BindingAdapters.MONTH_NAMES;
            Intrinsics.checkNotNullParameter(labelView, "textView");
            // The month number is passed as the format argument of the string resource.
            String label = String.valueOf(labelView.getContext().getString(2131952043, month));
            // A label that still contains "month" is replaced by the entry from the month name list.
            if (StringsKt.contains(label, "month", false)) {
                // The check is case-sensitive, because its third argument turns off ignoreCase.
                // The month is 1-based and the list is indexed from 0, so month 1 reads entry 0. A
                // month of 0, as with a null item, gives index -1, and get throws
                // IndexOutOfBoundsException.
                label = BindingAdapters.MONTH_NAMES.get(month - 1);
            }
            labelView.setText(label);
        }
    }

    public long dirtyFlags = -1;

}
