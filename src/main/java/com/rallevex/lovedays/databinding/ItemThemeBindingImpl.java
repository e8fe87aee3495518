/*
 * Shows a ThemeModel in a list item. setTheme stores the model and sets dirty bit 1, invalidateAll
 * sets the full-refresh bit 2, and executeBindings then toggles the check icon and loads the theme
 * picture with Glide. The model's selected flag drives the check icon, and its uri decides whether
 * Glide loads that string or a bundled drawable.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.model.ThemeModel;

public class ItemThemeBindingImpl extends ItemThemeBinding {
    public final FrameLayout rootLayout;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // The view with this id is found by its id and placed in slot 3, which becomes iconView.
        sViewsWithIds.put(2131362356, 3);
    }

    public ItemThemeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemThemeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slot 2 is the check icon, slot 3 the id-mapped icon view and slot 1 the theme image;
        // slot 0 is the frame root.
        super(bindingComponent, root, (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[3], (ShapeableImageView) objArr[1]);
        this.checkIcon.setTag(null);
        this.themeImage.setTag(null);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setTheme(ThemeModel themeModel) {
        this.theme = themeModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        // The flags are read and cleared together under the lock, so a setTheme that arrives
        // during the pass triggers another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeModel themeModel = this.theme;
        long j2 = j & 3;
        if (j2 != 0) {
            // A null theme counts as not selected, so the check icon is hidden.
            boolean z = themeModel != null ? themeModel.getSelected() : false;
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a selected theme gives 0 and shows the
            // check icon.
            i = z ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 3) != 0) {
            this.checkIcon.setVisibility(i);
            ShapeableImageView imageView = this.themeImage;
            // With a null theme, Glide is not called and the image keeps whatever it showed
            // before.
            if (themeModel != null) {
                // Without a custom image the default theme picture is shown
                if (themeModel.getUri().length() == 0) {
                    Glide.with(imageView).load(2131231101).into(imageView);
                } else {
                    Glide.with(imageView).load(themeModel.getUri()).into(imageView);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        setTheme((ThemeModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
