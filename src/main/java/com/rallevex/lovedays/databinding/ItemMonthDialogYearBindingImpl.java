/*
 * Binds a year row to an ItemDetail and writes the item's year as text into yearText. setItem
 * stores the item and sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and each then calls
 * requestRebind. executeBindings later reads and clears the flags under the object lock, and it
 * rewrites the text when either bit was set. The view-id table fills slot 2 of the mapped array,
 * while slots 0 and 1 come from the layout's tagged root and text view.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import monthdata.ItemDetail;

public class ItemMonthDialogYearBindingImpl extends ItemMonthDialogYearBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363016, 2);
    }

    public ItemMonthDialogYearBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three is the slot count: the root layout goes in 0, yearText in 1 and the id-mapped view
        // in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemMonthDialogYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.yearText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes the text even before any item is
        // set; this replaces the all-ones value from the field initializer.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted and any other id returns false, while a value that is
        // not an ItemDetail throws ClassCastException at the cast.
        if (11 == variableId) {
            setItem((ItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ItemDetail Year) {
        this.item = Year;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // The flags are copied and cleared together under the lock, so a setItem call arriving
            // during this pass marks the binding again for the next pass.
            mDirtyFlags = 0;
        }
        String itemToString = null;
        int year = 0;
        ItemDetail item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.year
                    year = item.year;
                }

                // read String.valueOf(item.year)
                itemToString = String.valueOf(year);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, itemToString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
