/*
 * Shows a Font as a list item with an image, a check icon and a download progress bar. setFont
 * stores the font and sets dirty bit 1, and invalidateAll sets the full-refresh bit 2.
 * executeBindings then reads the font's selected flag, download flag and progress to pick the
 * image resource, the visibilities and the progress value. A null font is treated as not selected
 * and not downloading, with progress 0.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rallevex.lovedays.utils.font.Font;

import binding.BindingAdapters;

public class ItemTypefaceBindingImpl extends ItemTypefaceBinding {
    public final FrameLayout mboundView0;
    public final AppCompatImageView mboundView1;
    public final View mboundView3;
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id is found by its id and placed in slot 5, the preview image, which
        // the pass never changes.
        sViewsWithIds.put(2131362332, 5);
    }

    public ItemTypefaceBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemTypefaceBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slot 5 is the preview image, slot 2 the check icon and slot 4 the progress bar; slots 0,
        // 1 and 3 become the mboundView fields.
        super(bindingComponent, root, (ShapeableImageView) objArr[5], (AppCompatImageView) objArr[2], (LinearProgressIndicator) objArr[4]);
        this.checkIcon.setTag(null);
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) objArr[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setFont(Font font) {
        this.font = font;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Font font = this.font;
        boolean z = false;
        long j3 = j & 3;
        float f;
        boolean z2;
        int i;
        int intValue;
        if (j3 != 0) {
            boolean z3;
            if (font != null) {
                f = font.getDownloadProgress();
                z3 = font.getSelected();
                z2 = font.getShouldDownload();
            } else {
                z2 = false;
                f = 0.0f;
                z3 = false;
            }
            if (j3 != 0) {
                if (z3) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // Bit 32 marks a font that should be downloaded and bit 16 one that should not; bit 32
            // is tested below to decide whether the progress views are visible.
            if ((j & 3) != 0) {
                if (z2) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // The image resource for mboundView1 depends only on whether the font is selected.
            i = z3 ? 2131231336 : 2131231335;
            // Progress is scaled by 100 and truncated to an int, so 0.5 becomes 50 and 0.457
            // becomes 45.
            Float f2 = Float.valueOf(String.valueOf(100.0f * f));
            if (f2 != null) {
                intValue = f2.intValue();
            } else {
                intValue = 0;
            }
        } else {
            z2 = false;
            f = 0.0f;
            i = 0;
            intValue = 0;
        }
        // The progress views are shown only together with the check icon and a non-negative progress
        boolean z4 = (j & 32) != 0 && f >= 0.0f;
        long j4 = j & 3;
        // z stays false unless the font should be downloaded. A font with shouldDownload true and
        // progress -1 hides mboundView3 and the bar, while progress 0.3 shows them with the bar at
        // 30.
        if (j4 != 0 && z2) {
            z = z4;
        }
        if (j4 != 0) {
            // The check icon's visibility follows the download flag, not the selected flag.
            BindingAdapters.setVisible(this.checkIcon, z2);
            BindingAdapters.setImageResourceId(this.mboundView1, i);
            BindingAdapters.setVisible(this.mboundView3, z);
            BindingAdapters.setVisible(this.progressBar, z);
            this.progressBar.setProgress(intValue);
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
        if (5 != variableId) {
            return false;
        }
        setFont((Font) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
