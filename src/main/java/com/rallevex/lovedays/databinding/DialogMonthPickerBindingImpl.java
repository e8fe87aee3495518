/*
 * Wires the views of the DialogMonthPicker layout into DialogMonthPickerBinding. The public
 * constructor gathers views by id into a seven-slot array, and the private one casts four of those
 * slots into base fields. invalidateAll then marks the binding dirty and requests a pass.
 * executeBindings only clears mDirtyFlags, because nothing is held or observed.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class DialogMonthPickerBindingImpl extends DialogMonthPickerBinding  {

    /**
     * Keys are view ids and values are slots; an id that is not found leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362160, 1);
        sViewsWithIds.put(2131363031, 2);
        sViewsWithIds.put(2131362029, 3);
        sViewsWithIds.put(2131362764, 4);
        sViewsWithIds.put(2131363019, 5);
        sViewsWithIds.put(2131362756, 6);
    }

    public DialogMonthPickerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 7 covers slot 0, the root, plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogMonthPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's argument order, 0, 1, 5, 2, not in slot order; a view
        // of another type at any of them throws ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[5]
            , (View) bindings[2]
            );
        // views that are bound without a field of their own
        MaterialButton actionButton = (MaterialButton) bindings[3];
        RecyclerView monthList = (RecyclerView) bindings[6];
        RecyclerView yearList = (RecyclerView) bindings[4];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones start value with a single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass has no view values to set, so it only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
