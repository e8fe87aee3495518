/*
 * References the check-in dialog's views. Eleven views come from a subclass through the
 * constructor. Three of them are also exposed under second names, so both names point at the same
 * object. Four more views are looked up by id in root while the binding is built. A change made
 * through one name shows through its alias.
 */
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
    /** Under the names the check-in helpers (CheckedInDialogAction) read: the item's name, photo and check-in button. */
    public final AppCompatTextView nameInput;
    /**
     * imageView is the same object as layoutMedia.
     */
    public final ShapeableImageView imageView;
    /**
     * saveButton is the same object as btnComplete.
     */
    public final MaterialButton saveButton;
    /** Place, date, the no-photo tip and delete: looked up in the layout (no binding slot). */
    public final AppCompatTextView addressInput;
    public final AppCompatTextView btnDate;
    public final AppCompatTextView emptyTip;
    public final MaterialButton btnDelete;

    /**
     * Only eleven views are parameters; the aliases and the four id lookups are filled in here. A
     * new view must therefore either be added as a parameter or be looked up by id.
     */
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
        // These are aliases, not copies. nameInput is layoutHeader, imageView is layoutMedia and
        // saveButton is btnComplete, so a listener or text set through one name is seen through
        // the other.
        this.nameInput = layoutHeader;
        this.imageView = layoutMedia;
        this.saveButton = btnComplete;
        // Each lookup runs once, at construction. If the layout has no view with that id,
        // findViewById returns null and the field stays null for the binding's life, so readers
        // must allow for null. If a found view is not of the field's type, the assignment throws
        // ClassCastException.
        this.addressInput = root.findViewById(com.rallevex.lovedays.R.id.address_input);
        this.btnDate = root.findViewById(com.rallevex.lovedays.R.id.btn_date);
        this.emptyTip = root.findViewById(com.rallevex.lovedays.R.id.empty_tip);
        this.btnDelete = root.findViewById(com.rallevex.lovedays.R.id.btn_delete);
    }
}
