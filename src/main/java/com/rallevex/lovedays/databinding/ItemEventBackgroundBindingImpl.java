/*
 * Shows one background option: the model's uri is passed to BindingAdapters.loadAvatar for the
 * image, and its selected flag to BindingAdapters.setVisible for the overlay. setData stores the
 * model, sets bit 0x1 of dirty_flag and requests a rebind; invalidateAll sets 0x2. executeBindings
 * swaps the flag to zero under the lock and, if either bit was set, pushes both values.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;

import app.event.EventBackgroundModel;

public class ItemEventBackgroundBindingImpl extends ItemEventBackgroundBinding {

    public long dirty_flag = -1L;
    /**
     * The root FrameLayout, kept in a field of this class because the superclass constructor takes
     * only the image and the overlay.
     */
    public final FrameLayout container;

    public ItemEventBackgroundBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots, all found by binding tag: root 0, image 1, overlay 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemEventBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (ShapeableImageView) bindings[2]
        );
        this.image.setTag(null);
        this.overlay.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirty_flag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted.
        if (3 == variableId) {
            setData((EventBackgroundModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setData(EventBackgroundModel Data) {
        // Stored before the bit is raised, so the scheduled pass reads the new model.
        this.data = Data;
        synchronized (this) {
            dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = dirty_flag;
            dirty_flag = 0x0;
        }
        EventBackgroundModel data = this.data;
        boolean dataSelected = false;
        String dataUri = null;

        // A null model gives a null uri and a false selection, and both are still passed on.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // read data.selected
            dataSelected = data.selected;
            // read data.uri
            dataUri = data.uri;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls run on every pass that has either bit, even when only one value changed.
            BindingAdapters.loadAvatar(this.image, dataUri);
            BindingAdapters.setVisible(this.overlay, dataSelected);
        }
    }
}
