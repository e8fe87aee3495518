/*
 * Binds the event list screen to an EventViewModel, making four views invisible while its loading
 * LiveData holds true. setViewModel and the loading observer set dirty bits under the instance
 * lock and request a rebind. executeBindings takes and clears the bits, re-registers the observer
 * on the current model's loading, and sets the visibility of primaryButton, secondaryButton, image
 * and title. The constructor fills seven slots: slots 0 to 4 by tag, and slots 5 and 6 through
 * sViewsWithIds.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;

public class ActivityEventListBindingImpl extends ActivityEventListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363035, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    // bit 0: loading, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public ActivityEventListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // These five views were found by binding tags, and the tags are cleared once mapping is
        // done.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.layout.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass runs the loading block and applies visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 lies inside mask 0x7, so a full rebind recomputes everything.
                mDirtyFlags = 0x4L;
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
        // Only id 19 is taken. Other ids return false and change nothing.
        if (19 == variableId) {
            setViewModel((com.rallevex.lovedays.event.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(com.rallevex.lovedays.event.EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is within mask 0x7, so a new view model re-registers the loading observer and
            // reapplies visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the id passed to updateLiveDataRegistration for loading. fieldId 0 means its
        // value changed, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData viewModelLoading = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change during this
            // pass leaves its bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        com.rallevex.lovedays.event.EventViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelIsLoading = false;

        // All three bits fall in mask 0x7, so any change reruns the whole computation. With one
        // observed value there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Also called with null when there is no view model, so the observer tracks the
                // current model. Id 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelLoading);


                // A missing model or a null value unboxes to false, which gives View.VISIBLE. A
                // true value gives View.INVISIBLE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelIsLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading ? View.INVISIBLE : View.VISIBLE
                viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // INVISIBLE keeps each view's layout space, so the screen does not reflow while loading.
        if ((dirtyFlags & 0x7L) != 0) {

            this.primaryButton.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.secondaryButton.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.image.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.title.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
    }
}
