/*
 * References one row of the event list, plus the EventModel set through setEvent. The row has an
 * itemContent layout with the event's title, countdown and date texts, a menu container with its
 * actions, and an ad frame. Every view comes from a subclass through the protected constructor and
 * is stored once. Nothing is observed, so the subclass's setEvent is the setter that takes the
 * model to the row.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.event.EventModel;

/**
 * One row of the event list: the swipeable content, its action menu and an ad slot. Variable 4
 * is the row's EventModel.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
    public final ShapeableImageView actionPrimary;
    /**
     * actionSecondary is a plain View, while actionPrimary is a ShapeableImageView.
     */
    public final View actionSecondary;
    public final AppCompatTextView countdownShortText;
    public final AppCompatTextView countdownText;
    public final AppCompatTextView countdownTitleText;
    public final AppCompatImageView countUpIcon;
    public final AppCompatTextView dateWithWeekdayText;
    public final AppCompatTextView daysUntilText;
    public final FrameLayout flAd;
    public final ShapeableImageView imageView3;
    public final ConstraintLayout itemContent;
    public final LinearLayout menuContainer;
    public final RelativeLayout noRemindLayout;
    public final AppCompatImageView pinIcon;
    public final AppCompatTextView titleText;
    public final AppCompatImageView toTopImage;
    public final AppCompatTextView toTopView;

    /**
     * This field is not set in the constructor, so it is null until a model is assigned.
     */
    public EventModel event;

    /**
     * Seventeen views arrive in an order unlike the field order. Runs of the same type compile in
     * any order: pinIcon and toTopImage, actionPrimary and imageView3, and the seven
     * AppCompatTextViews from countdownTitleText to toTopView. Only the call site keeps them
     * right.
     */
    protected ItemEventBinding(Object bindingComponent, View root, ConstraintLayout itemContent, FrameLayout flAd, AppCompatImageView pinIcon, AppCompatImageView toTopImage, ShapeableImageView actionPrimary, ShapeableImageView imageView3, LinearLayout menuContainer, RelativeLayout noRemindLayout, AppCompatImageView countUpIcon, AppCompatTextView countdownTitleText, AppCompatTextView titleText, AppCompatTextView daysUntilText, AppCompatTextView countdownText, AppCompatTextView dateWithWeekdayText, AppCompatTextView countdownShortText, AppCompatTextView toTopView, View actionSecondary) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.itemContent = itemContent;
        this.flAd = flAd;
        this.pinIcon = pinIcon;
        this.toTopImage = toTopImage;
        this.actionPrimary = actionPrimary;
        this.imageView3 = imageView3;
        this.menuContainer = menuContainer;
        this.noRemindLayout = noRemindLayout;
        this.countUpIcon = countUpIcon;
        this.countdownTitleText = countdownTitleText;
        this.titleText = titleText;
        this.daysUntilText = daysUntilText;
        this.countdownText = countdownText;
        this.dateWithWeekdayText = dateWithWeekdayText;
        this.countdownShortText = countdownShortText;
        this.toTopView = toTopView;
        this.actionSecondary = actionSecondary;
    }

    /**
     * The subclass implements this setter for event.
     */
    public abstract void setEvent(EventModel event);
}
