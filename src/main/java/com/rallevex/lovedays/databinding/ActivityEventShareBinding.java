/*
 * Holds typed references to the event share screen's views plus the EventModel they show. A
 * subclass locates the views and implements setViewModel.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.event.EventModel;

public abstract class ActivityEventShareBinding extends ViewDataBinding {

    /**
     * Non-final so the subclass's setViewModel can replace it; executeBindings reads it.
     */
    public EventModel mViewModel;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CardView card;
    public final CardView content;
    public final MaterialButton shareButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView logo;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView date;
    public final AppCompatTextView countdown;
    public final AppCompatTextView message;

    public ActivityEventShareBinding(Object _bindingComponent, View _root,
        MaterialButton primaryButton, MaterialButton secondaryButton, CardView card,
        CardView content, AppCompatImageView icon, AppCompatImageView logo,
        AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView date,
        AppCompatTextView countdown, AppCompatTextView message, MaterialButton shareButton) {
        // Declares 0 observed local fields. Changes inside an EventModel therefore do not trigger
        // a rebind; only a new setViewModel call or invalidateAll does.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.content = content;
        this.icon = icon;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.countdown = countdown;
        this.message = message;
        this.shareButton = shareButton;
    }

    /**
     * The implementation stores the model, sets its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(EventModel viewModel);
}
