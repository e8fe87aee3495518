/*
 * Abstract binding for a checklist row that holds six view references and the bound
 * ChecklistModel; a generated subclass supplies setItem and fills the views from the model.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import checklist.model.ChecklistModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemChecklistBinding extends ViewDataBinding {

    public ItemChecklistBinding(Object bindingComponent, View root
            , MaterialButton button, ShapeableImageView image, ProgressBar progressBar
            , AppCompatTextView title, AppCompatTextView subtitle, View divider
    ) {
        // The 0 is the count of observable local fields, so no model field is watched for changes.
        super(bindingComponent, root, 0);
        this.button = button;
        this.image = image;
        this.progressBar = progressBar;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }
    /**
     * Set by the subclass's setItem, which also schedules a rebind; writing the field directly
     * does not schedule one.
     */
    public ChecklistModel item;
    public final MaterialButton button;
    public final ShapeableImageView image;
    public final ProgressBar progressBar;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final View divider;

    /**
     * Implementations store the model, raise a dirty bit and request a rebind.
     */
    public abstract void setItem(ChecklistModel item);
}
