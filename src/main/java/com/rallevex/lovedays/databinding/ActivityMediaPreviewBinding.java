/*
 * References the media preview screen's views: a toolbar with back and more buttons, title and
 * position labels, a divider and the ViewPager2 that holds the pages. A subclass passes the views
 * to the protected constructor, which stores each one once. Nothing is observed, so the caller
 * makes every change to the labels through these fields.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Media preview screen: a pager with a toolbar above it. There are no layout variables.
 */
public abstract class ActivityMediaPreviewBinding extends ViewDataBinding {
    public final MaterialButton btnBack;
    public final MaterialButton btnMore;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final View toolbar;
    public final AppCompatTextView tvPosition;
    public final AppCompatTextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * btnBack and btnMore share a type and sit side by side here, so their order at the call site
     * decides which field gets which button.
     */
    protected ActivityMediaPreviewBinding(Object bindingComponent, View root, MaterialButton btnBack, MaterialButton btnMore, ConstraintLayout rootLayout, View toolbar, AppCompatTextView tvTitle, AppCompatTextView tvPosition, View divider, ViewPager2 viewPager) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvPosition = tvPosition;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
