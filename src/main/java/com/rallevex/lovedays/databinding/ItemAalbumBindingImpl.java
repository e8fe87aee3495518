/*
 * Fills an album card from an AlbumModel: the cover loaded with Glide, the name as title, and
 * image count plus video count as the count text. setItem records dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the item's fields and writes all three views together.
 * invalidateAll uses bit 0x2, so the first pass runs before any item is set.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.rallevex.lovedays.R;

import app.media.model.AlbumModel;

public class ItemAalbumBindingImpl extends ItemAalbumBinding {

    /**
     * Slots 4 and 5 hold views found by id; slot 5 becomes the button field, while content gets no
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public ItemAalbumBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots, indices 0 to 5: the root card, image, title, count and the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemAalbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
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
                // Bit 0x2 lies outside setItem's bit but inside the 0x3 mask, which forces a full
                // bind.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only id accepted; others return false.
        if (11 == variableId) {
            setItem((AlbumModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable AlbumModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes to the item's fields after binding are not
        // seen until setItem is called again.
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
        int itemVideoCount = 0;
        java.lang.String itemCover = null;
        java.lang.String javaLangStringValueOfItemImageCountItemVideoCount = null;
        int itemImageCount = 0;
        java.lang.String itemName = null;
        AlbumModel item = this.item;

        // Either bit, 0x1 for a new item or 0x2 for invalidateAll, selects the same single update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the counts stay 0 and name and cover stay null, so the count
                // shows "0" and the title is cleared. Example: imageCount 3 and videoCount 2 give
                // "5". The int sum wraps past Integer.MAX_VALUE.
                if (item != null) {
                    // read item.videoCount
                    itemVideoCount = item.videoCount;
                    // read item.cover
                    itemCover = item.cover;
                    // read item.imageCount
                    itemImageCount = item.imageCount;
                    // read item.name
                    itemName = item.name;
                }


                // read String.valueOf(item.imageCount + item.videoCount)
                javaLangStringValueOfItemImageCountItemVideoCount = java.lang.String.valueOf(itemImageCount + itemVideoCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Glide.with(this.image) ties the load to the view's lifecycle. Loading into the same
            // view replaces an earlier request when the card is rebound.
            Glide.with(this.image).load(itemCover).into(this.image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, javaLangStringValueOfItemImageCountItemVideoCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
