package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Check-in dialog of a checklist item. There are no layout variables.
 */
public abstract class DialogCheckedInBinding extends ViewDataBinding {
    public final AppCompatTextView btnCheckIn;
    public final MaterialButton btnComplete;
    public final MaterialButton btnEdit;
    public final AppCompatTextView btnShare;
    public final MaterialButton btnView;
    public final AppCompatTextView ivClose;
    public final ConstraintLayout layoutContent;
    public final AppCompatTextView layoutHeader;
    public final ShapeableImageView layoutMedia;
    public final FrameLayout rootLayout;
    public final View viewBackground;

    protected DialogCheckedInBinding(Object bindingComponent, View root, AppCompatTextView btnCheckIn, MaterialButton btnComplete, MaterialButton btnEdit, AppCompatTextView btnShare, MaterialButton btnView, AppCompatTextView ivClose, ConstraintLayout layoutContent, AppCompatTextView layoutHeader, ShapeableImageView layoutMedia, FrameLayout rootLayout, View viewBackground) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.btnCheckIn = btnCheckIn;
        this.btnComplete = btnComplete;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.btnView = btnView;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.layoutMedia = layoutMedia;
        this.rootLayout = rootLayout;
        this.viewBackground = viewBackground;
    }
}
