/*
 * Binds the DialogPrivaryAgreement layout: mapBindings fills a five-slot array, with the root
 * ConstraintLayout at slot 0 and buttons and texts in the remaining slots, which are only cast to
 * locals. The base takes only the root, so no view is kept in a field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DialogPrivaryAgreementBindingImpl extends DialogPrivaryAgreementBinding  {

    /**
     * Four ids map to slots 1 to 4; a missing id leaves null in its slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362998, 1);
        sViewsWithIds.put(2131362935, 2);
        sViewsWithIds.put(2131362011, 3);
        sViewsWithIds.put(2131362002, 4);
    }

    public DialogPrivaryAgreementBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 5 is slot 0 plus the four mapped ids; the null argument means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPrivaryAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views that are bound without a field of their own
        AppCompatButton firstButton = (AppCompatButton) bindings[4];
        AppCompatButton secondButton = (AppCompatButton) bindings[3];
        AppCompatTextView contentText = (AppCompatTextView) bindings[2];
        AppCompatTextView headerText = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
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
                // Any nonzero value counts as pending, including the all-ones value set at field
                // initialization.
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
