/*
 * Abstract base for a purchase option item binding. It holds the check icon and badge view plus
 * two variables, the VipProductItem from setSku and a Boolean from setSelected, which the subclass
 * binds independently.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.vip.VipProductItem;

public abstract class ItemVipSkuBinding extends ViewDataBinding {
    public final AppCompatTextView badgeView;
    public final AppCompatImageView checkIcon;
    public Boolean selected;
    public VipProductItem sku;

    public abstract void setSelected(Boolean bool);

    public abstract void setSku(VipProductItem vipProductItem);

    public ItemVipSkuBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.checkIcon = appCompatImageView;
        this.badgeView = appCompatTextView;
    }
}
