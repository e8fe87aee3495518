/*
 * Concrete binding for the about screen. The public constructor has mapBindings collect three
 * views, with slot 0 the root and slots 1 and 2 the ids listed below, and passes slot 2 on as
 * aboutContent. With no variables, executeBindings has nothing to set and only clears the dirty
 * flags, so hasPendingBindings is true just between invalidateAll and the next executeBindings.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363036, 2);
    }

    public ActivityAboutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 3 must be one more than the highest slot number in sViewsWithIds, or the casts
        // below read past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            );
        // the toolbar is only type-checked, not kept
        MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag lets the binding be found again from its root view, and invalidateAll then
        // schedules the first executeBindings.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
