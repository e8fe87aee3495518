/*
 * Abstract base for a VIP feature item binding that keeps the VipItem last passed to setVipItem
 * for the subclass to display.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.vip.VipItem;

public abstract class ItemVipItemBinding extends ViewDataBinding {
    public VipItem vipItem;

    public abstract void setVipItem(VipItem vipItem);

    public ItemVipItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
