/*
 * Loads a theme's picture into a single image row. setTheme stores the ThemeModel, sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings then hands the theme's uri to
 * Glide, or a fixed drawable resource when the uri is empty. With no id table, only the tagged
 * root and image view are mapped.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import binding.BindingAdapters;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class ItemNotePictureBindingImpl extends ItemNotePictureBinding  {

    public final FrameLayout mboundView0;

    public ItemNotePictureBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots are used, the root FrameLayout at 0 and the image at 1; null means no views
        // are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemNotePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, and a value of another type fails the cast.
        if (16 == variableId) {
            setTheme((ThemeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTheme(ThemeModel theme) {
        this.mTheme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeModel theme = mTheme;

        if ((dirtyFlags & 0x3L) != 0) {
            ShapeableImageView imageView = this.imageView;
            List items = BindingAdapters.MONTH_NAMES;
            // A null theme starts no load, so the view keeps whatever it showed before; this
            // matters when rows are reused.
            if (theme != null) {
                // an empty uri falls back to the built-in placeholder drawable
                if (theme.getUri().length() == 0) {
                    Glide.with(imageView).load(2131231227).into(imageView);
                } else {
                    // Glide.with(view) ties the request to the lifecycle of the view's host, and
                    // into() replaces any earlier request on this view, so a quick rebind does not
                    // leave an older image in place.
                    Glide.with(imageView).load(theme.getUri())
                            .apply(new RequestOptions().circleCrop().transform(new FitCenter())).into(imageView);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
