/*
 * Locates the checklist screen's views in eight slots and passes five of them to
 * ActivityCoverChecklistBinding. Slot 7 is stored into emptyTip, and slot 3 is cast but kept only
 * in a local. The root ConstraintLayout in slot 0 is found by its tag and the rest by id through
 * sViewsWithIds. The binding has no variables, so its single dirty bit only marks that the first
 * executeBindings has not yet run.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;

public class ActivityCoverChecklistBindingImpl extends ActivityCoverChecklistBinding  {

    /**
     * Holds the same id-to-slot entries as the cover screen, plus empty_tip in slot 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131362998, 3);
        sViewsWithIds.put(2131362729, 4);
        sViewsWithIds.put(2131362192, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.empty_tip, 7);
    }

    public long mDirtyFlags = -1L;
    public ActivityCoverChecklistBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count of 8 covers slots 0 to 7. It must grow if a slot index above 7 is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityCoverChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            );
        AppCompatTextView subtitleView = (AppCompatTextView) bindings[3];
        // Assigned after super returns because the base constructor has no parameter for it.
        this.emptyTip = (android.view.View) bindings[7];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 so hasPendingBindings is true until executeBindings clears it.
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
        // Only resets the flag under the same lock used by invalidateAll and hasPendingBindings;
        // no view is updated.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
