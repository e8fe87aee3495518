/*
 * Binding for a frame layout that holds a text view with no data bound to it. The flag word only
 * ever holds the full-refresh bit. invalidateAll sets that bit and executeBindings clears it
 * without touching any view, so hasPendingBindings turns false after the first pass.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.R;

public class ItemTextBindingImpl extends ItemTextBinding {
    /**
     * Maps the textView2 id to slot 1 of the array that mapBindings fills, so that view is found
     * by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public ItemTextBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemTextBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[1];
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView2, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
