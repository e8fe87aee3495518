/*
 * Maps a selection row's four id-keyed views into slots 1 to 4 and its root ConstraintLayout into
 * slot 0, then hands the four views to ItemMoveSelectBinding. No variables feed these views, so a
 * rebind only resets the dirty flag, and text and images must be set on the public view fields
 * directly.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemMoveSelectBindingImpl extends ItemMoveSelectBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rallevex.lovedays.R.id.image_view, 1);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.nameText, 2);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.dateText, 3);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.select_button, 4);
    }

    public ItemMoveSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots cover the root plus the four views keyed by id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemMoveSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the button sits in slot 4 but is passed
        // first.
        super(bindingComponent, root
            , (MaterialButton) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Nothing is bound, so clearing mDirtyFlags is all a pass does, and afterwards
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
