/*
 * Binds a single String to a text view inside a frame layout. setText or setVariable stores the
 * value and sets dirty bit 1, invalidateAll sets bit 2 for a full refresh, and each call asks the
 * data binding framework for a rebind, which later runs executeBindings to copy the text into
 * textView. The flag word is read and changed only while holding this object's lock.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTestBindingImpl extends ItemTestBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView textView;
    public long dirtyFlags;

    public ItemTestBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings collects the two tagged views into an array: the frame root at slot 0 and
        // the text view at slot 1.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ItemTestBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[1];
        this.textView = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        // Setting the full-refresh bit here makes the first pass write the text even if setText is
        // never called.
        invalidateAll();
    }

    @Override
    public final void setText(String str) {
        this.mText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Copying and clearing the flags in one locked step means a setText that arrives during
        // the pass leaves its bit set for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str2 = this.mText;
        // Mask 3 is non-zero for a changed text (bit 1) or a full refresh (bit 2).
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, str2);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (15 != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }
}
