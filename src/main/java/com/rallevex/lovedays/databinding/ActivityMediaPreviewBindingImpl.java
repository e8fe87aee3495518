/*
 * Finds the views of a media preview layout, among them a ViewPager2, two buttons and two text
 * views, and passes them by slot to the superclass. No data is bound, so the dirty flag only
 * records that a first binding pass is pending. executeBindings clears it and touches no view.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;

public class ActivityMediaPreviewBindingImpl extends ActivityMediaPreviewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ActivityMediaPreviewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 8 slots. Slot 0 is the root, and slots 1 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so changing a slot number in the static block without
        // changing it here hands the superclass the wrong view.
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (View) bindings[6], (ViewPager2) bindings[1]);
        mDirtyFlags = -1;
        // Only the root had a layout tag to clear; the other views are found by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the layout declares no
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 1 to 7 here must match the cast positions in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363035, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131362021, 3);
        sViewsWithIds.put(2131362998, 4);
        sViewsWithIds.put(2131362030, 5);
        sViewsWithIds.put(2131363014, 6);
        sViewsWithIds.put(2131362980, 7);
    }
}
