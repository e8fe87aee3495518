/*
 * Builds the FragmentChecklist binding from an eight-slot array filled by mapBindings, casting
 * each slot to the type the base constructor expects. The constructor then clears the root's tag,
 * registers this binding on the root and calls invalidateAll, which sets one dirty bit and
 * requests a pass. That pass, like hasPendingBindings, works only on mDirtyFlags under the
 * instance lock.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the checklist screen. Seven of eight slots go to fields, and the text at slot 2 is only
 * cast.
 */
public class FragmentChecklistBindingImpl extends FragmentChecklistBinding  {

    /**
     * Slots 1 to 7 hold the child views and slot 0 is the root. The array size 8 covers 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Named R.id constants and literal ids both work as keys; only the slot values must match
        // the casts below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362998, 2);
        sViewsWithIds.put(2131362729, 3);
        sViewsWithIds.put(2131362192, 4);
        sViewsWithIds.put(2131362212, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.empty_tip, 7);
    }

    public FragmentChecklistBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 8 must grow if a new id takes slot 8 or above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at any slot throws ClassCastException here, while an id missing
        // from the layout passes null into its field.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (FloatingActionButton) bindings[5]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            , (View) bindings[7]
            );
        // view that is bound without a field of its own
        AppCompatTextView headerText = (AppCompatTextView) bindings[2];
        // The root is the ConstraintLayout from slot 0, already stored by the base constructor.
        this.rootLayout.setTag(null);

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
                // True right after construction and after any invalidateAll, until the next pass
                // runs.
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
