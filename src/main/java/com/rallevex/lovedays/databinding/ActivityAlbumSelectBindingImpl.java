/*
 * Concrete binding for the album selection screen. mapBindings gathers seven views by slot, and
 * the constructor passes six of them to ActivityAlbumSelectBinding while slot 3 is only cast.
 * Without variables, invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * simply clears it.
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
import com.google.android.material.button.MaterialButton;

public class ActivityAlbumSelectBindingImpl extends ActivityAlbumSelectBinding {

    /**
     * Slot 0 is the root and slots 1 to 6 are the ids below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131362998, 3);
        sViewsWithIds.put(2131362729, 4);
        sViewsWithIds.put(2131361997, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public ActivityAlbumSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven is the root slot plus the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAlbumSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, 5 is firstButton, 2 is secondButton, 0 is rootLayout, 6 is progressBar, 4 is
        // recyclerView, and 1, the toolbar, is divider. Changing a slot number in sViewsWithIds
        // means changing the matching cast.
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (View) bindings[1]
            );
          // this view is only type-checked, not kept
          AppCompatTextView textView = (AppCompatTextView) bindings[3];
        // The root's tag is cleared and the root is tagged with this binding before invalidateAll,
        // so the binding is attached to its root when the first rebind is requested.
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
        // Stays true from construction until the first executeBindings, and again after each
        // invalidateAll.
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
