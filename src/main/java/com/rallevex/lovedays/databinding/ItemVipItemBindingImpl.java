/*
 * Fills a card with a VipItem's icon, title and subtitle, each given as a resource id. setVipItem,
 * or setVariable with id 8, stores the item and sets dirty bit 1, and invalidateAll sets the
 * full-refresh bit 2. executeBindings applies all three ids when either bit is set.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.VipItem;

import binding.BindingAdapters;

public class ItemVipItemBindingImpl extends ItemVipItemBinding {
    public final AppCompatImageView icon;
    public long mDirtyFlags;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public ItemVipItemBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Four views are indexed by tag. The card root at slot 0 only has its tag cleared and is
        // not kept in a field, and the icon, title and subtitle take slots 1 to 3.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ItemVipItemBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1;
        ((CardView) objArr[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.icon = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[3];
        this.subtitleView = appCompatTextView2;
        appCompatTextView2.setTag(null);
        setRootTag(view);
        // The full-refresh bit set here makes the first pass bind the item even before setVipItem
        // is called.
        invalidateAll();
    }

    @Override
    public final void setVipItem(VipItem vipItem) {
        this.vipItem = vipItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        int i3;
        long j;
        // Reading and clearing the flags under the lock keeps the bit of a setVipItem that arrives
        // during the pass for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VipItem vipItem = this.vipItem;
        if ((j & 3) != 0) {
            // A null item leaves all three resource ids at 0.
            if (vipItem != null) {
                i = vipItem.iconRes;
                i3 = vipItem.titleRes;
                i2 = vipItem.subtitleRes;
            } else {
                i = 0;
                i3 = 0;
                i2 = 0;
            }
            // The three views are updated together, so one changed item rebinds the icon, title
            // and subtitle.
            BindingAdapters.setImageResourceId(this.icon, i);
            this.titleView.setText(i3);
            this.subtitleView.setText(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (8 != i) {
            return false;
        }
        setVipItem((VipItem) obj);
        return true;
    }
}
