/*
 * Binds a linear checklist row to a ListItemModel. setItem, called directly or through setVariable
 * id 11, stores the model, sets dirty bit 1 and schedules a rebind. executeBindings first derives
 * the name, address, check-in flag and epoch-day date from the model. It then writes the texts and
 * passes visibility flags for four views to BindingAdapters.setVisible. With a null model every
 * value keeps its default, so the texts become null and the flags false.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;

import checklist.model.ListItemModel;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import binding.BindingAdapters;

public class ItemListitemLinearBindingImpl extends ItemListitemLinearBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.content, 5);
        // Slot 6 receives the view with this id, which the base class gets as the right image.
        sViewsWithIds.put(2131362327, 6);
    }

    public ItemListitemLinearBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Seven slots: 0 card root, 1 left image, 2 subtitle, 3 date, 4 name, 5 content layout and
        // 6 right image.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ItemListitemLinearBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ConstraintLayout content = (ConstraintLayout) bindings[5];
        this.leftImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);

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
            this.setItem((ListItemModel) variable);
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ListItemModel item) {
        this.item = item;
        synchronized(this) {
            // ORing keeps a pending full invalidate while recording the model change.
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Defaults used when the model is null: epoch day 0, no address, no name, not checked in.
        long epochDay = 0;
        String address = null;
        String itemName = null;
        ListItemModel currentItem = this.item;
        boolean hasAddress = false;
        boolean checkedIn = false;
        boolean hasDate = false;
        if ((flags & 3) != 0) {
            if (currentItem != null) {
                epochDay = currentItem.date;
                address = currentItem.address;
                itemName = currentItem.name;
                checkedIn = currentItem.checkedIn;
            }
            // Only a positive epoch day counts as a date, so day 0 or below passes false to
            // setVisible for the date view.
            hasDate = epochDay > 0;
            // A null address is treated as length 0, so null and empty addresses both count as
            // absent.
            if ((address != null ? address.length() : 0) > 0) {
                hasAddress = true;
            }
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setVisible(this.leftImage, checkedIn);
            TextViewBindingAdapter.setText(this.subtitle, address);
            BindingAdapters.setVisible(this.subtitle, hasAddress);
            TextView dateView = this.date;
            Intrinsics.checkNotNullParameter(dateView, "textView");
            LocalDate localDate = LocalDate.ofEpochDay(epochDay);
            // Year, month and day are joined with dots without zero padding, so month 3 and day 5
            // end the text in ".3.5". The text is written even when hasDate is false.
            dateView.setText(localDate.getYear() + "." + localDate.getMonthValue() + "." + localDate.getDayOfMonth());
            BindingAdapters.setVisible(this.date, hasDate);
            TextViewBindingAdapter.setText(this.name, itemName);
        }
    }

    public long dirtyFlags = -1;

}
