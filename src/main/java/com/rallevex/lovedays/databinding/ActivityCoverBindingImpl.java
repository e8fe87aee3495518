/*
 * Finds the cover screen's views in seven slots and hands six of them to ActivityCoverBinding. The
 * root layout is found by its tag and the other six through sViewsWithIds. With no variables or
 * expressions, the dirty flag only tracks whether the first pass has run: invalidateAll sets it
 * and executeBindings clears it.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;

public class ActivityCoverBindingImpl extends ActivityCoverBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131362998, 3);
        sViewsWithIds.put(2131362729, 4);
        sViewsWithIds.put(2131362192, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public long mDirtyFlags = -1L;
    public ActivityCoverBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: index 0 holds the root found by tag, and indices 1 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings reports true until the first executeBindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is updated. The pass only clears the flag, so hasPendingBindings turns false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
