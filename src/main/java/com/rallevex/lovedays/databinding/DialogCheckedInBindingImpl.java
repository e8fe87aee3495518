/*
 * Binds a check-in dialog layout. mapBindings fills an 11-slot array from the root, with slots 1
 * to 10 coming from the ids in sViewsWithIds, and the private constructor passes all eleven slots
 * to the base class. The root FrameLayout is slot 0 and becomes rootLayout. Since nothing is
 * bound, invalidateAll only marks bit 0x1 and schedules a rebind, and executeBindings just clears
 * it.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rallevex.lovedays.R;

public class DialogCheckedInBindingImpl extends DialogCheckedInBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id must exist in the inflated layout for its slot to be filled.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131362010, 3);
        sViewsWithIds.put(2131362005, 4);
        sViewsWithIds.put(2131362327, 5);
        sViewsWithIds.put(2131362192, 6);
        sViewsWithIds.put(2131362032, 7);
        sViewsWithIds.put(2131362009, 8);
        sViewsWithIds.put(2131361998, 9);
        sViewsWithIds.put(2131362004, 10);
    }

    public DialogCheckedInBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The length 11 must stay one above the highest slot in sViewsWithIds, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    /**
     * Arguments follow the base class's parameter order, not slot order: slot 9 comes first and
     * slot 0 is tenth. Slot 1 (content) is cast to ConstraintLayout, and slot 2 (toolbar) is
     * passed as a plain View, so the toolbar id may sit on any View subclass.
     */
    private DialogCheckedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Only the root's tag is cleared, because slot 0 is the one view not located by id.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
