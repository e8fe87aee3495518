/*
 * Locates the views of a grid section heading but never writes to them. A single dirty bit is set
 * by invalidateAll and cleared by executeBindings, so hasPendingBindings reports only whether a
 * rebind pass has yet to run.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListitemGridHeadBindingImpl extends ItemListitemGridHeadBinding  {

    /**
     * Slot 1 is filled by the view with this id, which the constructor passes on as the title.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362970, 1);
    }

    public ItemListitemGridHeadBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Two slots: slot 0 is the root constraint layout and slot 1 the title.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ItemListitemGridHeadBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone stands for a full invalidate here, since no variable uses a bit.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending flag; no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
