/*
 * Finds the main layout's root, view pager and bottom navigation view and passes them to
 * ActivityMainBinding. The layout binds nothing, so executeBindings only clears the pending flag
 * that invalidateAll sets.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 3 slots: slot 0 is the root, and slots 1 and 2 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes bottomNav and slot 1 becomes viewPager, matching the slots assigned in
        // the static block.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
        mDirtyFlags = -1;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // This single bit makes hasPendingBindings return true until the first executeBindings
            // clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, but no value is stored, because this layout has no
        // variable to hold one.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363035, 1);
        sViewsWithIds.put(2131362850, 2);
    }
}
