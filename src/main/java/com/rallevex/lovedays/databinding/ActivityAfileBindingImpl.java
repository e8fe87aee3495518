/*
 * Binds the afile activity layout, which has ten views and no variables. mapBindings fills slot 0
 * with the root and slots 1 to 9 with the ids in sViewsWithIds, and the constructor hands them to
 * ActivityAfileBinding in that class's parameter order rather than slot order. Binding work is
 * limited to dirty-flag bookkeeping: invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only clears the flags.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityAfileBindingImpl extends ActivityAfileBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131362025, 3);
        sViewsWithIds.put(2131362998, 4);
        sViewsWithIds.put(2131362946, 5);
        sViewsWithIds.put(2131362729, 6);
        sViewsWithIds.put(2131362192, 7);
        sViewsWithIds.put(2131362212, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public ActivityAfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten is one more than the highest slot, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityAfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the root in slot 0 is the third
        // argument and the progress bar in slot 9 is the sixth, so reordering either list needs
        // matching casts.
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[7]
            , (FloatingActionButton) bindings[8]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[6]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or observed fields to
                // track separately.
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
            // Clearing the flags is all a rebind does here, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
