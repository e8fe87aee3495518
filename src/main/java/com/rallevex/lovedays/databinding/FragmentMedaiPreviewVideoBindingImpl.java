/*
 * Keeps the video preview's thumbnail and two time labels in step with MediaPreviewVideoViewModel.
 * setViewModel and the three LiveData callbacks set bits in mDirtyFlags; executeBindings takes and
 * clears them under the object lock, then re-reads only the LiveData whose own bit, the view-model
 * bit or the full-rebind bit is set. duration uses slot 0 and bit 0x1, playing slot 1 and 0x2, and
 * progress slot 2 and 0x4; 0x8 marks a new view model and 0x10 a full rebind. Each LiveData is
 * re-registered on every pass that reads it, so replacing the view model moves the observers.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.media.preview.MediaPreviewVideoViewModel;

import binding.BindingAdapters;

public class FragmentMedaiPreviewVideoBindingImpl extends FragmentMedaiPreviewVideoBinding  {

    /**
     * Slots 4 to 8 are found by id and slots 0 to 3 by layout tag. The constructor takes slot 4 as
     * videoSurface, 5 as controlsOverlay, 6 as playButton, 7 as overlayView and 8 as
     * progressSlider.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362840, 4);
        sViewsWithIds.put(2131363022, 5);
        sViewsWithIds.put(2131362192, 6);
        sViewsWithIds.put(2131361986, 7);
        sViewsWithIds.put(2131362786, 8);
    }
    public long mDirtyFlags = -1L;

    public FragmentMedaiPreviewVideoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentMedaiPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (android.view.SurfaceView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the four views that mapBindings located by tag. Apart from the root,
        // these are the views executeBindings writes to.
        this.rootLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.currentTimeText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit alone. Every mask in executeBindings includes 0x10, so
                // the next pass reads and shows all three values.
                mDirtyFlags = 0x10L;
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
        // Only id 19 is accepted. A null value clears the view model, and the next pass
        // unregisters all three observers.
        if (19 == variableId) {
            setViewModel((MediaPreviewVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MediaPreviewVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new view model refreshes all
            // three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is duration, 1 is playing and 2 is progress. Only fieldId 0, a
        // whole-value change, marks a bit and asks for a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onViewModelThumbnailHiddenChanged(fieldId);
            case 2 :
                return onViewModelCurrentTimeChanged(fieldId);
        }
        return false;
    }
    /**
     * A progress change sets 0x4, which updates only currentTimeText.
     */
    public final boolean onViewModelCurrentTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A playing change sets 0x2, which updates only the thumbnail's visibility.
     */
    public final boolean onViewModelThumbnailHiddenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change that arrives during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaPreviewVideoViewModel viewModel = mViewModel;
        Long viewModelCurrentTimeLongValueOf0 = null;
        LiveData viewModelDuration = null;
        LiveData viewModelThumbnailHidden = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTimeGetValue = 0;
        Boolean viewModelThumbnailHiddenValueOfGetValue = null;
        LiveData viewModelCurrentTime = null;
        Long viewModelDurationLongValueOf0 = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelDurationGetValue = 0;
        boolean viewModelThumbnailShown = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The 0x19 mask covers duration, the view model and a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.duration
                            viewModelDuration = viewModel.duration;
                        }
                        updateLiveDataRegistration(0, viewModelDuration);


                        if (viewModelDuration != null) {
                            viewModelDurationLongValueOf0 = (Long) viewModelDuration.getValue();
                        }


                        // A null Long unboxes to 0, so durationText receives 0 until a duration
                        // value is posted.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDurationGetValue = ViewDataBinding.safeUnbox(viewModelDurationLongValueOf0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thumbnailHidden
                            viewModelThumbnailHidden = viewModel.playing;
                        }
                        updateLiveDataRegistration(1, viewModelThumbnailHidden);


                        if (viewModelThumbnailHidden != null) {
                            viewModelThumbnailHiddenValueOfGetValue = (Boolean) viewModelThumbnailHidden.getValue();
                        }


                        // The thumbnail is shown while playing is false or has no value, and
                        // hidden once playing is true.
                        viewModelThumbnailShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelThumbnailHiddenValueOfGetValue)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentTime
                            viewModelCurrentTime = viewModel.progress;
                        }
                        updateLiveDataRegistration(2, viewModelCurrentTime);


                        if (viewModelCurrentTime != null) {
                            viewModelCurrentTimeLongValueOf0 = (Long) viewModelCurrentTime.getValue();
                        }


                        // As with duration, a missing progress value reaches currentTimeText as 0.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTimeGetValue = ViewDataBinding.safeUnbox(viewModelCurrentTimeLongValueOf0);
            }
        }
        // The writes use the same masks as the reads. For example, a progress-only pass with
        // dirtyFlags 0x4 skips the thumbnail and durationText and sets only currentTimeText.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.thumbnailView, viewModelThumbnailShown);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setDurationText(this.currentTimeText, androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTimeGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setDurationText(this.durationText, androidxDatabindingViewDataBindingSafeUnboxViewModelDurationGetValue);
        }
    }
}
