/*
 * References the VIP purchase screen's views: an AutoPollRecyclerView of features, a RecyclerView
 * of products, purchase and restore controls, and price and day labels inside a NestedScrollView.
 * There are two restore controls, restoreButton and toolbarRestoreButton. Both are
 * AppCompatTextViews, and the constructor tells them apart only by their position in the argument
 * list. Each view reaches the protected constructor from a subclass and is stored once.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.utils.view.AutoPollRecyclerView;

/**
 * VIP screen: feature carousel, product list and purchase buttons. There are no layout variables.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    /**
     * backButton is a FrameLayout rather than a button view.
     */
    public final FrameLayout backButton;
    public final AutoPollRecyclerView features;
    public final MaterialButton purchaseButton;
    public final AppCompatTextView refXianoMoretv;
    public final AppCompatTextView remainingDays;
    public final AppCompatTextView renewalPrice;
    public final AppCompatTextView restoreButton;
    public final NestedScrollView scrollView;
    public final RecyclerView skus;
    public final LinearLayoutCompat toolbar;
    public final AppCompatTextView tvLifetime;
    public final AppCompatTextView tvTrialDays;
    /** Slot 16: the restore button in the title bar (VipClickListener 1). */
    public final AppCompatTextView toolbarRestoreButton;
    /** Slot 17: the panel around the product list, hidden while there are no products (VipObserver). */
    public final View skuPanel;

    /**
     * Fourteen views arrive here. Runs of the same type make the call order matter, since a swap
     * still compiles: tvLifetime and restoreButton, and remainingDays, renewalPrice,
     * refXianoMoretv and toolbarRestoreButton.
     */
    protected ActivityVipBinding(Object bindingComponent, View root, MaterialButton purchaseButton, AppCompatTextView tvLifetime, AppCompatTextView restoreButton, LinearLayoutCompat toolbar, AppCompatTextView tvTrialDays, FrameLayout backButton, AutoPollRecyclerView features, RecyclerView skus, NestedScrollView scrollView, AppCompatTextView remainingDays, AppCompatTextView renewalPrice, AppCompatTextView refXianoMoretv, AppCompatTextView toolbarRestoreButton, View skuPanel) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.purchaseButton = purchaseButton;
        this.tvLifetime = tvLifetime;
        this.restoreButton = restoreButton;
        this.toolbar = toolbar;
        this.tvTrialDays = tvTrialDays;
        this.backButton = backButton;
        this.features = features;
        this.skus = skus;
        this.scrollView = scrollView;
        this.remainingDays = remainingDays;
        this.renewalPrice = renewalPrice;
        this.refXianoMoretv = refXianoMoretv;
        this.toolbarRestoreButton = toolbarRestoreButton;
        this.skuPanel = skuPanel;
    }
}
