/*
 * Binds a grid checklist card to a ListItemModel and writes only the model's name, into the title
 * view. mapBindings locates the card, a content layout, the title and an image. setItem, called
 * directly or through setVariable id 11, stores the model, sets dirty bit 1 and schedules a
 * rebind. executeBindings reads the name when bit 1 or the invalidate bit 2 is pending.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;

import checklist.model.ListItemModel;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemListitemGridBindingImpl extends ItemListitemGridBinding  {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.content, 2);
        // Slot 3 receives the view with this id, which the constructor casts to the image view.
        sViewsWithIds.put(2131362327, 3);
    }

    public ItemListitemGridBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the card root, 1 the title, 2 the content layout and 3 the image.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemListitemGridBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ShapeableImageView) bindings[3], (AppCompatTextView) bindings[1]);
        ConstraintLayout content = (ConstraintLayout) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        this.title.setTag(null);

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
        if (11 == variableId) {
            this.setItem((ListItemModel) variable);
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(ListItemModel item) {
        this.item = item;
        synchronized(this) {
            // ORing keeps a pending full invalidate while recording that the item changed.
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        String name = null;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItemModel item0 = this.item;
        if ((flags & 3) != 0) {
            // A null item leaves name null, so the title is given null text instead of keeping the
            // previous name.
            if (item0 != null) {
                name = item0.name;
            }
            TextViewBindingAdapter.setText(this.title, name);
        }
    }

    public long dirtyFlags = -1;

}
