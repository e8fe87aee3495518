/*
 * Holds the views of one checklist's item screen, which has a plain text list and a gallery list,
 * plus the ChecklistModel the layout binds. A subclass supplies every view through the protected
 * constructor, and each view is stored once. The model goes in through setItem, which the subclass
 * implements.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevex.utils.view.GalleryRecyclerView;

import checklist.model.ChecklistModel;

/**
 * Items of one checklist, as a text list and a gallery. The variable is the checklist whose
 * title the header shows.
 */
public abstract class ActivityListitemBinding extends ViewDataBinding {
    public final FloatingActionButton btnCheckIn;
    public final MaterialButton btnMenu;
    public final MaterialButton btnShare;
    public final GalleryRecyclerView galleryView;
    public final MaterialButton ivBack;
    public final AppCompatTextView layoutBottom;
    public final View layoutTitle;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * This field is never set in the constructor, so it stays null until a model is assigned, and
     * code that reads it has to allow for that.
     */
    public ChecklistModel item;

    /**
     * The views arrive in an order unlike the field order. The two lists differ in type (rvText is
     * a RecyclerView, galleryView a GalleryRecyclerView), so they cannot be mixed up. The three
     * MaterialButtons ivBack, btnShare and btnMenu share a type, so a swap among them compiles
     * silently.
     */
    protected ActivityListitemBinding(Object bindingComponent, View root, MaterialButton ivBack, MaterialButton btnShare, MaterialButton btnMenu, ConstraintLayout rootLayout, AppCompatTextView subtitleText, FloatingActionButton btnCheckIn, ProgressBar progressBar, RecyclerView rvText, GalleryRecyclerView galleryView, View layoutTitle, AppCompatTextView layoutBottom, AppCompatTextView titleText) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.btnShare = btnShare;
        this.btnMenu = btnMenu;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.btnCheckIn = btnCheckIn;
        this.progressBar = progressBar;
        this.rvText = rvText;
        this.galleryView = galleryView;
        this.layoutTitle = layoutTitle;
        this.layoutBottom = layoutBottom;
        this.titleText = titleText;
    }

    /**
     * The subclass implements this, and it is the setter through which a ChecklistModel reaches
     * the layout.
     */
    public abstract void setItem(ChecklistModel item);
}
