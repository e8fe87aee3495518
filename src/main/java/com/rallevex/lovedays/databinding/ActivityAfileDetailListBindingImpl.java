/*
 * Concrete binding for the afile detail list screen. mapBindings collects eight views, with slot 0
 * the root and slots 1 to 7 the ids in sViewsWithIds. Three slots are kept through the base
 * constructor and the rest are only cast, and since there are no variables, executeBindings just
 * clears the dirty flags set by invalidateAll.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;

public class ActivityAfileDetailListBindingImpl extends ActivityAfileDetailListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the array index each view lands in, and the constructor's casts
        // rely on them, so slot 2 must stay the toolbar view that is passed on as firstDivider.
        sViewsWithIds.put(2131363035, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131362021, 3);
        sViewsWithIds.put(2131362998, 4);
        sViewsWithIds.put(2131362030, 5);
        sViewsWithIds.put(2131363014, 6);
        sViewsWithIds.put(2131362980, 7);
    }

    public ActivityAfileDetailListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 8 covers the root plus the seven slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityAfileDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[6]
            );
          // these views are only type-checked, not kept
          MaterialButton firstButton = (MaterialButton) bindings[3];
          MaterialButton secondButton = (MaterialButton) bindings[5];
          AppCompatTextView firstText = (AppCompatTextView) bindings[7];
          AppCompatTextView secondText = (AppCompatTextView) bindings[4];
          ViewPager2 pager = (ViewPager2) bindings[1];
        // The root's tag is cleared and the root is tagged with this binding before invalidateAll
        // schedules the first executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Even with nothing to bind, this bit keeps hasPendingBindings true until
                // executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
