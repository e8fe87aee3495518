/*
 * Binds a font-size list item's text view to the text variable. setText, called directly or
 * through setVariable with id 14, stores the string, sets dirty bit 1, sends a property-change
 * notice and schedules a rebind. executeBindings then copies the stored text into the view
 * whenever bit 1 or the full-invalidate bit 2 is pending.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFontSizeBindingImpl extends ItemFontSizeBinding  {

    public final FrameLayout rootLayout;
    public ItemFontSizeBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Two slots: slot 0 is the root frame layout and slot 1 the text view handed to the base
        // class.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ItemFontSizeBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);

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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any id other than 14 is reported as not handled; a non-String value with id 14 fails the
        // cast.
        if (14 == variableId) {
            this.setText((String) variable);
            return handled;
        }
        handled = false;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            // Bit 1 is ORed in, so a pending full invalidate (bit 2) is kept.
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read after the flags are taken, so the pass uses the latest text even if it
        // changed after setText scheduled the rebind.
        String text = this.text;
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public long dirtyFlags = -1;

}
