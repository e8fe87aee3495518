/*
 * Binds an expression dialog layout. mapBindings walks the root into a 30-slot array and fills
 * slots 1 to 29 by the ids in sViewsWithIds, but only slots 0, 1, 2, 3 and 8 reach the base class.
 * The other views are located and then dropped once construction ends. Nothing is bound, so the
 * dirty flags only mark that invalidateAll requested a rebind, and executeBindings clears them.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.lovedays.R;

public class DialogExpressionBindingImpl extends DialogExpressionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids are listed out of numeric order. The slot number, not the id, decides where each
        // view lands in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362160, 1);
        sViewsWithIds.put(2131363031, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131362021, 4);
        sViewsWithIds.put(2131362042, 5);
        sViewsWithIds.put(2131362342, 6);
        sViewsWithIds.put(2131362365, 7);
        sViewsWithIds.put(2131363018, 8);
        sViewsWithIds.put(2131362942, 9);
        sViewsWithIds.put(2131362969, 10);
        sViewsWithIds.put(2131362236, 11);
        sViewsWithIds.put(2131362343, 12);
        sViewsWithIds.put(2131362344, 13);
        sViewsWithIds.put(2131362345, 14);
        sViewsWithIds.put(2131362346, 15);
        sViewsWithIds.put(2131362347, 16);
        sViewsWithIds.put(2131362348, 17);
        sViewsWithIds.put(2131363006, 18);
        sViewsWithIds.put(2131362237, 19);
        sViewsWithIds.put(2131362366, 20);
        sViewsWithIds.put(2131362368, 21);
        sViewsWithIds.put(2131362369, 22);
        sViewsWithIds.put(2131362370, 23);
        sViewsWithIds.put(2131362371, 24);
        sViewsWithIds.put(2131362372, 25);
        sViewsWithIds.put(2131362373, 26);
        sViewsWithIds.put(2131362374, 27);
        sViewsWithIds.put(2131362375, 28);
        sViewsWithIds.put(2131362367, 29);
    }

    public DialogExpressionBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The length 30 is one above the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    /**
     * Views reach the base class out of slot order: slot 1 becomes firstView, slot 3 becomes
     * secondView, slot 8 becomes thirdView and slot 2 becomes fourthView. For example, the view
     * with R.id.toolbar sits in slot 3, so it is exposed as secondView.
     */
    private DialogExpressionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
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
