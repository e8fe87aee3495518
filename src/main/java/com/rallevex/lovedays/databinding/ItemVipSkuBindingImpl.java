/*
 * Shows one purchasable VipProductItem with a selection state. setSku sets dirty bit 1,
 * setSelected sets bit 2, and invalidateAll sets bit 4 for a full refresh. executeBindings splits
 * its work by these bits. An sku change updates the title, the prices and the visibility of the
 * original price and the badge. A selection change swaps the check icon image, and only a full
 * refresh sets the paint flags on the original price view.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.VipProductItem;

import binding.BindingAdapters;

import billing.BillingManager;

public class ItemVipSkuBindingImpl extends ItemVipSkuBinding {
    public long dirtyFlags;
    public final AppCompatTextView originalPriceView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView titleView;

    public ItemVipSkuBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Six views are indexed by tag: the root at slot 0, the check icon at 1, the badge at 2,
        // the title at 3, the price at 4 and the original price at 5.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private ItemVipSkuBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.checkIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.titleView = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[4];
        this.priceView = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[5];
        this.originalPriceView = appCompatTextView3;
        appCompatTextView3.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setSku(VipProductItem vipProductItem) {
        this.sku = vipProductItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i3 = 0;
        int i4;
        int i5;
        long j;
        String str = null;
        String str2;
        String str3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VipProductItem vipProductItem = this.sku;
        Boolean bool = this.selected;
        // Mask 5 covers a new sku (bit 1) or a full refresh (bit 4).
        long j2 = j & 5;
        if (j2 != 0) {
            boolean z4;
            if (vipProductItem != null) {
                str2 = vipProductItem.subtitle;
                str = vipProductItem.oldPrice;
                // The badge shows only when the item has a non-empty oldPrice and
                // BillingManager.hasPendingSync is true; a non-empty oldPrice with the flag false
                // gives 8 and hides the badge.
                z4 = vipProductItem.oldPrice.length() > 0 && BillingManager.hasPendingSync;
                i = vipProductItem.time;
                str3 = vipProductItem.originalPrice;
            } else {
                str3 = null;
                str2 = null;
                z4 = false;
                i = 0;
            }
            if (j2 != 0) {
                if (z4) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            i4 = z4 ? 0 : 8;
            // The original price is shown only when there is one
            boolean z6 = (str != null ? str.length() : 0) > 0;
            if ((j & 5) != 0) {
                j = z6 ? j | 16 : j | 8;
            }
            i5 = z6 ? 0 : 8;
        } else {
            str3 = null;
            str2 = null;
            i5 = 0;
            i4 = 0;
            i = 0;
        }
        // Mask 6 covers a selection change (bit 2) or a full refresh (bit 4).
        long j3 = j & 6;
        if (j3 != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection shows the
            // unselected icon.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0) {
                if (safeUnbox) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            i3 = safeUnbox ? 2131231593 : 2131231592;
        }
        if ((j & 6) != 0) {
            BindingAdapters.setImageResourceId(this.checkIcon, i3);
        }
        if ((j & 5) != 0) {
            // time is passed to setText as an int, so it is used as a string resource id.
            this.titleView.setText(i);
            // priceView gets originalPrice and originalPriceView gets oldPrice, each formatted by
            // setPurchaseText together with the subtitle.
            BindingAdapters.setPurchaseText(this.priceView, str3, str2);
            this.originalPriceView.setVisibility(i5);
            BindingAdapters.setPurchaseText(this.originalPriceView, str, str2);
            this.badgeView.setVisibility(i4);
        }
        // Bit 4 is set only by invalidateAll, so the paint flags are applied on the first pass and
        // on later full refreshes, not on each sku change.
        if ((j & 4) != 0) {
            // Strike-through, anti-aliased text
            this.originalPriceView.getPaint().setFlags(17);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (8 == i) {
            // Id 8 sets the sku and id 13 the selection; any other id returns false.
            setSku((VipProductItem) obj);
        } else if (13 != i) {
            return false;
        } else {
            setSelected((Boolean) obj);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
