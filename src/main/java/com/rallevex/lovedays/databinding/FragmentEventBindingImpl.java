/*
 * Draws a BrivaVikViewModel's loveDays span into the event screen: two avatars, a background
 * image, a title, and a day count whose format also depends on the formatTime and fromZero
 * LiveData. Those three LiveData fields are observed in local slots 0 to 2, and each change
 * callback raises its own flag. setViewModel raises 0x8 and invalidateAll raises 0x20.
 * executeBindings rereads all three values whenever any bit is set, but a formatTime or fromZero
 * change alone redraws only the day count.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.Glide;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.utils.view.SwipeRecyclerview;

import com.rallevex.lovedays.checklist.model.DateSpan;

import binding.BindingAdapters;

/**
 * Binds BrivaVikViewModel to the event fragment's views. Each bit of mDirtyFlags marks one
 * changed source; executeBindings clears the bits and refreshes only the views whose mask overlaps
 * them.
 */
public class FragmentEventBindingImpl extends FragmentEventBinding  {

    /**
     * Keys are resource ids of views without binding expressions, used as they stand; each value
     * is the slot that view fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(2131362046, 7);
        sViewsWithIds.put(2131362066, 8);
        sViewsWithIds.put(2131361996, 9);
        sViewsWithIds.put(2131363055, 10);
        sViewsWithIds.put(2131362963, 11);
        sViewsWithIds.put(2131362754, 12);
    }

    public FragmentEventBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 13 slots: the constructor reads slots 0 to 12, with 0 to 5 coming from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (SwipeRecyclerview) bindings[12]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[10]
            );
        // Clears the layout tags on the six bound views that fill slots 0 to 5.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.shareImage.setTag(null);
        this.daysText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies in both the 0x2c and 0x2f masks, so the
                // first pass draws every view.
                mDirtyFlags = 0x20L;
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
        // Id 9 routes to setViewModel; an unknown id returns false.
        if (9 == variableId) {
            setViewModel((BrivaVikViewModel) variable);
        }
        else if (18 == variableId) {
            // accepted, but not bound to any view
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(BrivaVikViewModel viewModel) {
        // Stored before flag 0x8 is raised, so the scheduled pass reads this model and
        // re-registers its LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void updateViews() {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds formatTime. Its flag 0x1 lies outside mask 0x2c, so it reaches only
                // the day count.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Slot 1 is fromZero and slot 2 is loveDays; these numbers must match the
                // updateLiveDataRegistration calls in executeBindings.
                return onChangeViewModelFromZero(fieldId);
            case 2 :
                return onChangeViewModelLoveDays(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFromZero(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoveDays(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so a change arriving during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrivaVikViewModel viewModel = mViewModel;
        DateSpan viewModelLoveDaysGetValue = null;
        String viewModelLoveDaysGetValueAvatar1 = null;
        String viewModelLoveDaysGetValueAvatar2 = null;
        String viewModelLoveDaysGetValueTitle = null;
        boolean viewModelFormatTimeGetValue = false;
        boolean viewModelFromZeroGetValue = false;

        // 0x2f covers every flag, so any dirty source rereads and re-registers all three LiveData
        // fields.
        if ((dirtyFlags & 0x2fL) != 0) {
                LiveData viewModelFormatTime = null;
                LiveData viewModelFromZero = null;
                LiveData viewModelLoveDays = null;

                if (viewModel != null) {
                    // read viewModel.formatTime
                    viewModelFormatTime = viewModel.formatTime;
                    // read viewModel.fromZero
                    viewModelFromZero = viewModel.fromZero;
                    // read viewModel.loveDays
                    viewModelLoveDays = viewModel.loveDays;
                }
                // With no model, null is registered in each slot, dropping the earlier observers
                // so a replaced model's LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelFormatTime);
                updateLiveDataRegistration(1, viewModelFromZero);
                updateLiveDataRegistration(2, viewModelLoveDays);

                Boolean formatTime = viewModelFormatTime != null ? (Boolean) viewModelFormatTime.getValue() : null;
                Boolean fromZero = viewModelFromZero != null ? (Boolean) viewModelFromZero.getValue() : null;
                // read viewModel.loveDays.getValue()
                viewModelLoveDaysGetValue = viewModelLoveDays != null ? (DateSpan) viewModelLoveDays.getValue() : null;

                // safeUnbox turns a missing Boolean into false, so an unset formatTime or fromZero
                // behaves as false.
                viewModelFormatTimeGetValue = ViewDataBinding.safeUnbox(formatTime);
                viewModelFromZeroGetValue = ViewDataBinding.safeUnbox(fromZero);

                // Strings are read only when the image and title views will be redrawn. On a
                // formatTime-only pass (flags 0x1) they stay null, and nothing reads them.
                if ((dirtyFlags & 0x2cL) != 0 && viewModelLoveDaysGetValue != null) {
                    viewModelLoveDaysGetValueAvatar1 = viewModelLoveDaysGetValue.firstUserAvatar;
                    viewModelLoveDaysGetValueAvatar2 = viewModelLoveDaysGetValue.secondUserAvatar;
                    viewModelLoveDaysGetValueTitle = viewModelLoveDaysGetValue.title;
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Avatar 1 goes to avatarImage and avatar 2 to coverImage, each with its own drawable
            // resource.
            BindingAdapters.loadImage(this.avatarImage, viewModelLoveDaysGetValueAvatar1, AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231151));
            BindingAdapters.loadImage(this.coverImage, viewModelLoveDaysGetValueAvatar2, AppCompatResources.getDrawable(this.coverImage.getContext(), 2131231152));
            // With no loveDays value, every string here is null. Otherwise a background of ""
            // selects backgroundHome, while a non-empty background is used as is.
            String viewModelLoveDaysGetValueBackground = viewModelLoveDaysGetValue != null ? viewModelLoveDaysGetValue.background : null;
            // custom background if set, else the theme background
            String image = viewModelLoveDaysGetValueBackground == null || viewModelLoveDaysGetValueBackground.length() == 0
                    ? (viewModelLoveDaysGetValue != null ? viewModelLoveDaysGetValue.backgroundHome : null)
                    : viewModelLoveDaysGetValueBackground;
            // Loads image into shareImage. The error request points at the bundled home_1.webp
            // asset.
            Glide.with(this.shareImage).load(image)
                    .error(Glide.with(this.shareImage).load("file:///android_asset/themes/home_1.webp")).into(this.shareImage);
            TextViewBindingAdapter.setText(this.titleText, viewModelLoveDaysGetValueTitle);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // Runs on every pass with the span and both unboxed flags, so toggling formatTime or
            // fromZero redraws only this text.
            BindingAdapters.setLoveDays(this.daysText, viewModelLoveDaysGetValue, viewModelFormatTimeGetValue, viewModelFromZeroGetValue, 22, 15, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formatTime
        flag 1 (0x2L): viewModel.fromZero
        flag 2 (0x4L): viewModel.loveDays
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
