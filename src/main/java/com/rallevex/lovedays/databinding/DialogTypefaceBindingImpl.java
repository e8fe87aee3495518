/*
 * Binds the DialogTypeface layout from four slots: the root FrameLayout at 0, stored in
 * mboundView0, a RecyclerView at 1, and two buttons at 2 and 3. Construction clears the root's
 * tag, registers this binding on the root and marks it dirty. A binding pass then just zeroes
 * mDirtyFlags.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class DialogTypefaceBindingImpl extends DialogTypefaceBinding  {

    /**
     * The slot numbers here must match the indexes cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362729, 1);
        sViewsWithIds.put(2131362001, 2);
        sViewsWithIds.put(2131362007, 3);
    }
    public final FrameLayout mboundView0;

    public DialogTypefaceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A new id at slot 4 would need this size raised to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogTypefaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views that are bound without a field of their own
        MaterialButton cancelButton = (MaterialButton) bindings[2];
        MaterialButton confirmButton = (MaterialButton) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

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
        // Read under the same lock that invalidateAll and executeBindings use when writing.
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
        // No observables are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass ends with no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
