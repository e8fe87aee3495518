/*
 * Locates the checklist cover row's image, icon and tip views by id and passes them to the
 * superclass. With no values to bind, invalidateAll raises the single bit 0x1, hasPendingBindings
 * reports it and executeBindings just clears it, so the views keep whatever callers set on them.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemCoverChecklistBindingImpl extends ItemCoverChecklistBinding {

    /**
     * Lets mapBindings match the three child views by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirty_flag = -1L;

    static {
        // Slot 1 is the image, slot 2 the icon and slot 3 the cover tip. Slot 0 is the root.
        sViewsWithIds.put(2131362339, 1);
        // The image id is the same one that ItemCoverBindingImpl maps to slot 1.
        sViewsWithIds.put(2131362939, 2);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.tv_cover_tip, 3);
    }

    public ItemCoverChecklistBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCoverChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirty_flag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the only work in a pass; no view is written.
        synchronized (this) {
            dirty_flag = 0x0;
        }
    }
}
