/*
 * Finds the image crop screen's views in ten slots and passes six of them to
 * ActivityImageCropBinding. The root ConstraintLayout is found by its tag and the other nine views
 * through sViewsWithIds. Having no variables or expressions, it keeps one dirty bit that marks the
 * pending first pass, and executeBindings clears it without touching any view.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;
import com.google.android.material.tabs.TabItem;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362130, 1);
        sViewsWithIds.put(2131363032, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131362001, 4);
        sViewsWithIds.put(2131362850, 5);
        sViewsWithIds.put(2131362847, 6);
        sViewsWithIds.put(2131362848, 7);
        sViewsWithIds.put(2131362007, 8);
        sViewsWithIds.put(2131362966, 9);
    }

    public long mDirtyFlags = -1L;
    public ActivityImageCropBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots cover indices 0 to 9. The count must stay above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        TabItem firstTab = (TabItem) bindings[6];
        TabItem secondTab = (TabItem) bindings[7];
        LinearLayoutCompat toolbarLayout = (LinearLayoutCompat) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 so hasPendingBindings is true until the first executeBindings.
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
        // Returns true for any id and stores nothing.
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
        // The lock pairs with invalidateAll and hasPendingBindings, which read and write the same
        // word.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
