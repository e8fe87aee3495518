/*
 * Shows the name of a ChecklistModel in a title view and otherwise only finds the screen's views
 * for the superclass. setItem sets bit 1 and invalidateAll sets bit 2, and each asks for a rebind.
 * executeBindings writes the title when either bit is set. No observable field is registered, so
 * no change inside the model triggers a rebind.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import checklist.model.ChecklistModel;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevex.utils.view.GalleryRecyclerView;

public class ActivityListitemBindingImpl extends ActivityListitemBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ActivityListitemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // There are 12 slots. Slot 0 is the root and slot 1 is the tagged title, while slots 2 to
        // 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass by slot position, so each cast must match the view found
        // at that slot.
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[9], (FloatingActionButton) bindings[10], (ProgressBar) bindings[11], (RecyclerView) bindings[6], (GalleryRecyclerView) bindings[7], (View) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1;
        rootLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set while the title is being
        // written carry over to the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChecklistModel itemVar = this.item;
        String itemTitle = null;
        // 3 is bit 1 (a new item) or bit 2 (a full refresh).
        long j = dirtyFlags & 3;
        if (j != 0) {
            if (itemVar != null) {
                // A null item leaves itemTitle null, so the title is set to null text.
                itemTitle = itemVar.name;
            }
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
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
            // This replaces any pending bits with 2, which alone passes the 3 test and refreshes
            // the title.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the item variable's id, the same one setItem passes to notifyPropertyChanged.
        // Other ids return false.
        if (11 == variableId) {
            setItem((ChecklistModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ChecklistModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so no local field id can arrive here with
        // work to do.
        return false;
    }

    static {
        // The keys are view ids and the values are the slots 2 to 11 that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131362021, 3);
        sViewsWithIds.put(2131362030, 4);
        sViewsWithIds.put(2131362065, 5);
        sViewsWithIds.put(2131362730, 6);
        sViewsWithIds.put(2131362731, 7);
        sViewsWithIds.put(2131362982, 8);
        sViewsWithIds.put(2131362192, 9);
        sViewsWithIds.put(2131362212, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
}
