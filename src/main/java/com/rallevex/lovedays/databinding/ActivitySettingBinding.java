/*
 * References the settings screen's views and the SettingViewModel behind them. A subclass passes
 * twenty-nine views to the protected constructor, which stores each one once. It also reserves
 * local field slots in ViewDataBinding for the observed values. The subclass decides which value
 * uses which slot, so the count passed up has to stay in step with it. The model is read through
 * getViewModel and set through the subclass's setViewModel.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel;

/**
 * Settings screen. The variable is the SettingViewModel whose state the rows show and whose
 * click handling the rows reach.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView backIcon;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton buttonBackup;
    public final MaterialButton buttonSync;
    public final ConstraintLayout container;
    public final ConstraintLayout content;
    public final AppCompatTextView descText;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final MaterialButton imageButton;
    /**
     * This is a MaterialButton, whatever its name suggests.
     */
    public final MaterialButton layout;
    public final View line1;
    public final View line2;
    public final MaterialButton primaryItem;
    /**
     * secondaryItem is a FrameLayout, while primaryItem is a MaterialButton, so the two rows are
     * not the same kind of view.
     */
    public final FrameLayout secondaryItem;
    public final AppCompatTextView subtitleText;
    public final SwitchCompat switchTime;
    public final SwitchCompat switchType;
    public final AppCompatTextView textVersion;
    public final AppCompatTextView titleText;
    public final View toolbar;

    @Nullable
    public SettingViewModel mViewModel;

    /**
     * The twenty-nine views come in an order unrelated to the field order. Eleven MaterialButtons
     * come first in a row, from primaryItem to imageButton, with the numbered ones passed as 3, 5,
     * 4, 1, 2, 6. Then come a ConstraintLayout, six image views, two lines, two switches, the
     * toolbar, four texts, a FrameLayout and a ConstraintLayout. Swapping two arguments of the
     * same type still compiles.
     */
    protected ActivitySettingBinding(Object bindingComponent, View root, MaterialButton primaryItem, MaterialButton button3, MaterialButton buttonBackup, MaterialButton button5, MaterialButton button4, MaterialButton button1, MaterialButton button2, MaterialButton button6, MaterialButton buttonSync, MaterialButton layout, MaterialButton imageButton, ConstraintLayout container, AppCompatImageView icon1, AppCompatImageView icon5, AppCompatImageView icon2, AppCompatImageView icon4, AppCompatImageView arrowIcon, AppCompatImageView backIcon, View line1, View line2, SwitchCompat switchTime, SwitchCompat switchType, View toolbar, AppCompatTextView textVersion, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descText, FrameLayout secondaryItem, ConstraintLayout content) {
        // Four observed LiveData fields: versionText, asyncData, formatTime, fromZero (the impl's slots 0-3).
        super(bindingComponent, root, 4);
        this.primaryItem = primaryItem;
        this.button3 = button3;
        this.buttonBackup = buttonBackup;
        this.button5 = button5;
        this.button4 = button4;
        this.button1 = button1;
        this.button2 = button2;
        this.button6 = button6;
        this.buttonSync = buttonSync;
        this.layout = layout;
        this.imageButton = imageButton;
        this.container = container;
        this.icon1 = icon1;
        this.icon5 = icon5;
        this.icon2 = icon2;
        this.icon4 = icon4;
        this.arrowIcon = arrowIcon;
        this.backIcon = backIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.switchTime = switchTime;
        this.switchType = switchType;
        this.toolbar = toolbar;
        this.textVersion = textVersion;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.secondaryItem = secondaryItem;
        this.content = content;
    }

    /**
     * Returns mViewModel as it is, which may be null, so callers must check.
     */
    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null, as the annotation allows. What the layout shows in that case is up to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
