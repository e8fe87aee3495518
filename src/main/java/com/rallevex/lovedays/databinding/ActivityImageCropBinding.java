/*
 * Holds typed references to the image crop screen's views, filled in by a subclass after it has
 * found them in the layout. No variables or observed fields are declared.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final CropImageView cropView;
    public final TabLayout tabs;
    public final AppCompatTextView title;
    public final View divider;

    public ActivityImageCropBinding(Object _bindingComponent, View _root,
        MaterialButton cancelButton, MaterialButton saveButton, CropImageView cropView,
        TabLayout tabs, AppCompatTextView title, View divider) {
        // Declares 0 observed local fields, so nothing here triggers a rebind after the first
        // pass.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.cropView = cropView;
        this.tabs = tabs;
        this.title = title;
        this.divider = divider;
    }

}
