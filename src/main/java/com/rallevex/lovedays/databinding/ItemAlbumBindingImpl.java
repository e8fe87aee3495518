/*
 * Shows an AlbumDetail's cover through BindingAdapters.loadAvatar, its title, and its count as
 * text. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings reads all three fields
 * and updates all three views whenever either bit is set.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;

import gallery.AlbumDetail;

public class ItemAlbumBindingImpl extends ItemAlbumBinding {

    public ItemAlbumBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Without an id map, all four views in slots 0 to 3 are found through their binding tags
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is outside setItem's bit but inside the 0x3 mask, so the first pass
                // binds even before an item is set.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding takes variable id 1, not the 11 used by the other item bindings here, so
        // passing id 11 returns false.
        if (1 == variableId) {
            setItem((AlbumDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable AlbumDetail Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered; changes inside the item are not seen until setItem is
        // called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemCount = 0;
        java.lang.String itemCover = null;
        java.lang.String javaLangIntegerToStringItemCount = null;
        AlbumDetail item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null, the count 0 and the cover null; loadAvatar
                // then receives null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.count
                    itemCount = item.count;
                    // read item.cover
                    itemCover = item.cover;
                }


                // read Integer.toString(item.count)
                javaLangIntegerToStringItemCount = java.lang.Integer.toString(itemCount);
        }
        // Example: a count of 12 shows "12", and a negative count keeps its sign.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadAvatar(this.image, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, javaLangIntegerToStringItemCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
