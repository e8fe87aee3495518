/*
 * Binds a media item, whose root view is the image itself, to a MediaModel. setMedia, called
 * directly or through setVariable id 10, stores the model, sets dirty bit 1 and schedules a
 * rebind. executeBindings reads the model's URI and hands it to BindingAdapters.loadAvatar when
 * bit 1 or the invalidate bit 2 is pending.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.media.model.MediaModel;

import binding.BindingAdapters;

public class ItemMediaBindingImpl extends ItemMediaBinding  {

    public long dirtyFlags = -1L;

    public ItemMediaBindingImpl(View view, DataBindingComponent bindingComponent) {
        // One slot: slot 0 is the root view, which is the image.
        super(bindingComponent, view, (ShapeableImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.image.setTag(null);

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
        boolean handled = true;
        // Other ids return false; a value of another type with id 10 fails the cast.
        if (10 == variableId) {
            this.setMedia((MediaModel) variable);
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMedia(MediaModel media) {
        this.media = media;
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        String uri = null;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaModel currentMedia = this.media;
        if ((flags & 3) != 0) {
            if (currentMedia != null) {
                // A null model leaves the URI null, and that null is still passed to loadAvatar.
                uri = currentMedia.getUri();
            }
            BindingAdapters.loadAvatar(this.image, uri);
        }
    }
}
