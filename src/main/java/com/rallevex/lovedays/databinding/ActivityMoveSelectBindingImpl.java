/*
 * Finds the views of a move-select screen, among them a list, a progress bar, buttons and a title
 * text, and passes them by slot to the superclass. The layout binds no data, so executeBindings
 * only clears the flag that invalidateAll sets. setVariable and onFieldChange do no work.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;

public class ActivityMoveSelectBindingImpl extends ActivityMoveSelectBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ActivityMoveSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 9 slots. Slot 0 is the root ConstraintLayout, and slots 1 to 8 are found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityMoveSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed to the superclass. It is cast only so its tag can be cleared on the
        // next line.
        super(bindingComponent, root, (MaterialButton) bindings[8], (MaterialButton) bindings[2], (MaterialButton) bindings[7], (MaterialButton) bindings[4], (ProgressBar) bindings[6], (RecyclerView) bindings[5], (View) bindings[1], (AppCompatTextView) bindings[3]);
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, the pass just clears the pending flag.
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
            // Setting 1 makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without being stored, because the layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification can arrive.
        return false;
    }

    static {
        // The slot numbers must match the cast positions in the constructor. For example, slot 5
        // is cast to RecyclerView and slot 6 to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131362998, 3);
        sViewsWithIds.put(2131362043, 4);
        sViewsWithIds.put(2131362729, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(2131362031, 7);
        sViewsWithIds.put(2131362010, 8);
    }
}
