/*
 * Binds a DateModel and a show-icon flag onto a note group row. Each setter stores its value, sets
 * its own dirty bit (0x1 for the date, 0x2 for the icon flag) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings then updates only the views whose inputs changed, using
 * mask 0x5 for the date texts and mask 0x6 for the icon. The dividers and the nested list are
 * mapped by id and are not touched here.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.utils.view.SwipeRecyclerview;

import java.time.LocalDate;

import binding.BindingAdapters;

import model.DateModel;

public class ItemNoteBindingImpl extends ItemNoteBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rallevex.lovedays.R.id.top_divider, 5);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.bottom_divider, 6);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.recycler_view, 7);
    }

    public ItemNoteBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots are used: the root and four tagged views take 0 to 4, and the id-mapped
        // dividers and list take 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (SwipeRecyclerview) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.leftText.setTag(null);
        this.dayText.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 12 carries the date and id 7 the icon flag; any other id is refused with false.
        if (12 == variableId) {
            setDate((DateModel) variable);
        }
        else if (7 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDate(DateModel date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setShowIcon(Boolean showIcon) {
        this.mShowIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long data = 0;
        DateModel date = mDate;
        Boolean showIcon = mShowIcon;
        boolean showIconUnboxShowIcon = false;

        // Mask 0x5 matches a date change or a full invalidate. When only setShowIcon was called
        // the flags are 0x2, so this block and the date text updates are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null date leaves data at epoch day 0, so dayText then shows 1.
                if (date != null) {
                    // read date.epochDay
                    data = date.epochDay;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null flag into false, which hides the icon.
                showIconUnboxShowIcon = ViewDataBinding.safeUnbox(showIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.iconView, showIconUnboxShowIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setDateText(this.leftText, data);
            // Writes the day of month of the epoch day; for example, epoch day 9 gives 10.
            this.dayText.setText(String.valueOf(LocalDate.ofEpochDay(data).getDayOfMonth()));
            // Formatted like setDateText does for year and month, then handed to setMonthText.
            LocalDate monthDate = LocalDate.ofEpochDay(data);
            BindingAdapters.INSTANCE.setMonthText(this.monthText, this.monthText.getContext().getString(com.rallevex.lovedays.R.string.ui_year_month_day, monthDate.getYear(), monthDate.getMonthValue(), monthDate.getDayOfMonth()), monthDate.getYear(), monthDate.getMonthValue(), monthDate.getDayOfMonth());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
