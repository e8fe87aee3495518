/*
 * Holds typed view references and the EventViewModel for the event list screen. setViewModel is
 * left to a subclass, which decides how the view model's values reach the views.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.event.EventViewModel;

public abstract class ActivityEventListBinding extends ViewDataBinding {

    /**
     * Public and non-final because the subclass's setViewModel writes it and its executeBindings
     * reads it.
     */
    public EventViewModel mViewModel;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView image;
    public final View divider;
    public final ViewPager2 pager;
    public final AppCompatTextView title;
    public final ConstraintLayout layout;

    public ActivityEventListBinding(Object _bindingComponent, View _root,
        MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout layout,
        AppCompatImageView image, View divider, AppCompatTextView title, ViewPager2 pager) {
        // Declares 1 observed local field, which the subclass uses for the view model's loading
        // LiveData under id 0.
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.layout = layout;
        this.image = image;
        this.divider = divider;
        this.title = title;
        this.pager = pager;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(EventViewModel viewModel);
}
