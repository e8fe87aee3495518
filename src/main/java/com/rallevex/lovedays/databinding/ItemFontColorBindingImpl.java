/*
 * Binds a font-colour list item, a frame layout holding a shapeable image, to a fontColor variable
 * using the Android data binding dirty-flag scheme. setVariable sets bit 1 and invalidateAll sets
 * bit 2, and both schedule a rebind. executeBindings later takes and clears the flags under the
 * object's lock.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import binding.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public class ItemFontColorBindingImpl extends ItemFontColorBinding  {

    public final FrameLayout rootLayout;
    public final ShapeableImageView imageView;

    public ItemFontColorBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's two tagged views into a two-slot array: slot 0 is the
        // root frame and slot 1 the image.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemFontColorBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ShapeableImageView) bindings[1];
        this.imageView.setTag(null);

        setRootTag(view);
        // Starts with a full rebind pending, so the first pass runs with bit 2 set.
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 6 is accepted; any other id returns false, so the caller knows the variable was
        // not handled.
        if (6 == variableId) {
            this.fontColor = variable;
            synchronized(this) {
                this.dirtyFlags = (this.dirtyFlags | 1L);
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Reading and resetting the flags in one synchronized block means a change made during
            // the pass sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers bit 1 (variable set) and bit 2 (full invalidate).
        if ((flags & 3L) != 0) {
            ShapeableImageView image = this.imageView;
            List<String> names = BindingAdapters.MONTH_NAMES;
            Intrinsics.checkNotNullParameter(image, "view");
        }
    }

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;
    /** The fontColor variable; no expression of this layout reads it. */
    public Object fontColor;

}
