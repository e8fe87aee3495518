/*
 * Shows a Font's selection and download state on a font row. setFont stores the font, sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings runs when either bit is set
 * and reads the font's progress, selected and should-download values. The selection picks one of
 * two drawables for the image in slot 1, and should-download toggles the check icon. The overlay
 * view in slot 3 and the progress bar share one visibility, and previewImage is mapped by id but
 * receives no bound value.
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

public class ItemNoteTypefaceBindingImpl extends ItemNoteTypefaceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rallevex.lovedays.R.id.previewImage, 5);
    }
    public final FrameLayout mboundView0;
    public final AppCompatImageView mboundView1;
    public final View mboundView3;

    public ItemNoteTypefaceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots are used: the root and four tagged views take 0 to 4, and previewImage takes
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemNoteTypefaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (LinearProgressIndicator) bindings[4]
            );
        this.checkIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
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
        // Only id 5 sets the font; any other id returns false.
        if (5 == variableId) {
            setFont((Font) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFont(Font font) {
        this.mFont = font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        boolean progressBarAndBooleanBoxingVISIBLEGONE1 = false;
        Font font = mFont;
        float fontDownloadProgress = 0;
        boolean fontUnboxShouldDownload = false;
        int selectedIconRes = 0;
        int fontDownloadProgressFloat100ToInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean fontUnboxSelected = false;

                // A null font keeps progress at 0 and both flags false, so the check icon, overlay
                // and bar are hidden and the bar's progress is 0.
                if (font != null) {
                    // read font.downloadProgress
                    fontDownloadProgress = font.getDownloadProgress();
                    // read font.selected
                    fontUnboxSelected = font.getSelected();
                    // read font.shouldDownload
                    fontUnboxShouldDownload = font.getShouldDownload();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(fontUnboxSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(fontUnboxShouldDownload) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Chooses between two drawable resource ids according to the selection state.
                selectedIconRes = ((fontUnboxSelected) ? (2131231334) : (2131231333));

                // read (font.downloadProgress * 100f).toString().toFloat()
                Float fontDownloadProgressFloat1001 = Float.valueOf(String.valueOf(100.0F * fontDownloadProgress));

                if (fontDownloadProgressFloat1001 != null) {
                    // intValue truncates, so 42.5 sets the bar to 42.
                    fontDownloadProgressFloat100ToInt = fontDownloadProgressFloat1001.intValue();
                }
                else {
                    fontDownloadProgressFloat100ToInt = 0;
                }
        }

        // Bit 0x20 is set in the local copy above only when the font should download. This is
        // therefore true when a download is wanted and the progress is zero or more.
        boolean fontUnboxShouldDownloadDownloadProgressGreaterThanZero = (dirtyFlags & 0x20L) != 0 && fontDownloadProgress >= 0.0F;
        // For example, a font that should download with progress -1 hides the bar and overlay,
        // while progress 0 shows them.
        if ((dirtyFlags & 0x3L) != 0 && fontUnboxShouldDownload) {
            progressBarAndBooleanBoxingVISIBLEGONE1 = fontUnboxShouldDownloadDownloadProgressGreaterThanZero;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.checkIcon, fontUnboxShouldDownload);
            BindingAdapters.setImageResourceId(this.mboundView1, selectedIconRes);
            BindingAdapters.setVisible(this.mboundView3, progressBarAndBooleanBoxingVISIBLEGONE1);
            BindingAdapters.setVisible(this.progressBar, progressBarAndBooleanBoxingVISIBLEGONE1);
            // The progress is written even while the bar is hidden, so the bar shows the latest
            // value once it becomes visible.
            this.progressBar.setProgress(fontDownloadProgressFloat100ToInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
