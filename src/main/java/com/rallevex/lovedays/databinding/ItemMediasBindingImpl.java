/*
 * Locates the views of a media list row for the base class but writes nothing to them. Each
 * non-root view is found by id through sViewsWithIds, and the dirty flags only move between full
 * invalidate (2) and clear (0). hasPendingBindings therefore reports only whether a pass has run
 * since the last invalidateAll.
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
import com.rallevex.lovedays.media.model.MediaModel;

public class ItemMediasBindingImpl extends ItemMediasBinding  {

    /**
     * Maps five view ids to slots 1 to 5 of the bindings array; slot 0 is the root, which is found
     * without an id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(2131362339, 1);
        sViewsWithIds.put(2131363033, 2);
        sViewsWithIds.put(2131362949, 3);
        sViewsWithIds.put(2131362973, 4);
        sViewsWithIds.put(2131362059, 5);
    }

    public ItemMediasBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Six slots in all: the root plus the five ids.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemMediasBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order differs from the parameter order: the button is slot 5, the image 1, the
        // title 3, the subtitle 4 and the divider 2.
        super(bindingComponent, view, (MaterialButton) bindings[5], (ShapeableImageView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);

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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Id 10 is reported as handled once the value passes the MediaModel cast, which throws
        // ClassCastException for other types; any other id returns false.
        if (10 == variableId) {
            MediaModel media = (MediaModel) variable;
            handled = true;
            return handled;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public long dirtyFlags = -1;

    @Override
    public final void setMedia(MediaModel media) {
    }
}
