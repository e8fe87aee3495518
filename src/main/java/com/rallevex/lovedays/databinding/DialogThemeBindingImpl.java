/*
 * Binds the DialogTheme layout, whose root is a FrameLayout kept in mboundView0 because the base
 * class has no field for it. mapBindings fills an eight-slot array, and the constructor casts
 * slots 1 to 7 to local views and clears the root's tag. invalidateAll then schedules a pass that
 * only resets mDirtyFlags.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public class DialogThemeBindingImpl extends DialogThemeBinding  {

    /**
     * Seven ids go to slots 1 to 7; keys must be distinct, since a repeated put overwrites the
     * earlier slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362729, 1);
        sViewsWithIds.put(2131362108, 2);
        sViewsWithIds.put(2131362001, 3);
        sViewsWithIds.put(2131362850, 4);
        sViewsWithIds.put(2131362847, 5);
        sViewsWithIds.put(2131362848, 6);
        sViewsWithIds.put(2131362007, 7);
    }
    public final FrameLayout mboundView0;

    public DialogThemeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views that are bound without a field of their own
        MaterialButton cancelButton = (MaterialButton) bindings[3];
        // Each cast throws ClassCastException if the view at that slot has another type; a null
        // slot casts without error.
        MaterialButton confirmButton = (MaterialButton) bindings[7];
        ColorPickerView colorPickerView = (ColorPickerView) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        TabItem firstTab = (TabItem) bindings[5];
        TabItem secondTab = (TabItem) bindings[6];
        TabLayout tabLayout = (TabLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this narrows it to one bit and
        // requests the first pass.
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
        // No variables exist, so the arguments are ignored and true comes back for any id.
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
