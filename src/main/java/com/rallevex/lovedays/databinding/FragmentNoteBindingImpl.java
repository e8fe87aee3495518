/*
 * Binds a note screen's views to a NoteViewModel and keeps them in step with six of its LiveData
 * fields. Setters and LiveData callbacks only record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock, re-reads just the
 * LiveData whose bits are set, and writes the values into the views. Each LiveData is registered
 * under a local field id from 0 to 5, and onFieldChange maps that id back to its bit. Clicks on
 * the cancel button come back through handleClick, which forwards them to the view model.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.note.NoteViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import binding.BindingAdapters;

import callback.ClickHandler;
import callback.ClickListener;

import monthdata.ItemDetail;

public class FragmentNoteBindingImpl extends FragmentNoteBinding implements ClickHandler {

    /**
     * Maps layout view ids to slots of the bindings array for views found by id rather than by
     * binding tag, with the toolbar in slot 6. These slot numbers must match the indices cast in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(2131362998, 7);
        sViewsWithIds.put(2131362757, 8);
        sViewsWithIds.put(2131362976, 9);
    }
    /**
     * Created once in the constructor with source id 1, it calls back into handleClick. It is
     * attached to the cancel button only in a pass where the invalidateAll bit 0x80 is set.
     */
    public final ClickListener mCallback1;

    public FragmentNoteBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Collects the layout's views into a 10-slot array, indices 0 to 9, using the layout's
        // binding tags plus sViewsWithIds, then hands off to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to FragmentNoteBinding in its parameter order, each cast from its slot.
        // A slot paired with the wrong type throws ClassCastException here.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings read to find these views, so the views keep no
        // leftover tag.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.addFab.setTag(null);
        this.deleteFab.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets only bit 0x80, which every branch mask in executeBindings includes, so the first
        // pass reads all LiveData and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and LiveData callbacks write while
        // executeBindings reads and clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any earlier bits are replaced by 0x80, which already
                // selects every update, including the one-time click listener setup.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only id accepted; any other id leaves the binding untouched and
        // returns false. A value of another type under id 18 throws ClassCastException at the
        // cast.
        if (18 == variableId) {
            setViewModel((com.rallevex.lovedays.note.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.rallevex.lovedays.note.NoteViewModel ViewModel) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask in executeBindings, so a new view model causes all six
            // LiveData fields to be re-read. It also re-registers them, which replaces the
            // observer held under each local field id.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear about property 18 before the rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each id maps to the
        // dirty bit 1 shifted left by that id. A true result makes the base class schedule a
        // rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks the isRefreshing bit 0x1; any other field id is ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelPageState(fieldId);
            case 2 :
                return onChangeViewModelHasLoadedLiveData(fieldId);
            case 3 :
                return onChangeViewModelHasLoadedForFab(fieldId);
            case 4 :
                return onChangeViewModelHasLoadedForButton(fieldId);
            case 5 :
                return onChangeViewModelIsLoadingMore(fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper follows one rule: fieldId 0 sets that LiveData's dirty bit and returns
     * true, and anything else returns false and leaves the flags alone. Here isLoadingMore maps to
     * 0x20.
     */
    public final boolean onChangeViewModelIsLoadingMore(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * pageState maps to bit 0x2, which drives the confirm button's text.
     */
    public final boolean onChangeViewModelPageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasLoadedLiveData maps to bit 0x4, which drives the check box's label.
     */
    public final boolean onChangeViewModelHasLoadedLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 3 of hasLoaded maps to bit 0x8, which drives the add button's slide animation.
     */
    public final boolean onChangeViewModelHasLoadedForFab(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 4 observes the same hasLoaded LiveData under bit 0x10 for the cancel button's
     * visibility. One hasLoaded update therefore arrives through both registrations and sets both
     * bits.
     */
    public final boolean onChangeViewModelHasLoadedForButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. Changes that arrive during the pass then
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        NoteViewModel viewModel = this.mViewModel;
        int viewModelIsRefreshingViewVISIBLEViewGONE = 0;
        ItemDetail viewModelPageStateGetValue = null;
        String viewModelHasLoadedLiveDataGetValue = null;
        boolean viewModelHasLoadedNot = false;
        boolean viewModelHasLoadedGetValue = false;
        boolean viewModelIsLoadingMoreGetValue = false;

        // 0xff spans bits 0 to 7, and each inner mask is one LiveData bit plus 0xc0. Example: when
        // only hasLoadedLiveData changed, dirtyFlags is 0x4, so just the 0xc4 branch runs and only
        // the check box text is set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                LiveData<Boolean> viewModelIsRefreshing = null;
                if(viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // The call is made even with a null LiveData, which drops any observer held under
                // id 0 from a previous view model.
                updateLiveDataRegistration(0, viewModelIsRefreshing);

                Boolean viewModelIsRefreshingGetValue = null;
                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                }
                boolean refreshing;
                // A missing view model, a null LiveData or a null value all make refreshing false,
                // which leaves deleteFab GONE.
                if (viewModelIsRefreshingGetValue != null) {
                    refreshing = viewModelIsRefreshingGetValue;
                } else {
                    refreshing = false;
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    // Records which way the boolean went in bit 0x200 or 0x100 of the local copy
                    // only; mDirtyFlags never receives these bits.
                    dirtyFlags |= refreshing ? 0x200L : 0x100L;
                }

                // read viewModel.isRefreshing.getValue() ? View.VISIBLE : View.GONE
                viewModelIsRefreshingViewVISIBLEViewGONE = refreshing ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                LiveData<ItemDetail> viewModelPageState = null;
                if(viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                // The pageState value may stay null; it is passed to setMonthDayText as it is.
                updateLiveDataRegistration(1, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                LiveData<String> viewModelHasLoadedLiveData = null;
                if(viewModel != null) {
                    // read viewModel.hasLoadedLiveData
                    viewModelHasLoadedLiveData = viewModel.hasLoadedLiveData;
                }
                // The label text may be null when the view model, the LiveData or its value is
                // missing.
                updateLiveDataRegistration(2, viewModelHasLoadedLiveData);

                if (viewModelHasLoadedLiveData != null) {
                    // read viewModel.hasLoadedLiveData.getValue()
                    viewModelHasLoadedLiveDataGetValue = viewModelHasLoadedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                LiveData<Boolean> viewModelHasLoaded = null;
                if(viewModel != null) {
                    // read viewModel.hasLoaded
                    viewModelHasLoaded = viewModel.hasLoaded;
                }
                // Example: a null or false value unboxes to false, so viewModelHasLoadedNot is
                // true and the add button slides to 0. A true value gives false and moves the
                // button to 500.
                updateLiveDataRegistration(3, viewModelHasLoaded);

                // read !(viewModel.hasLoaded.getValue())
                viewModelHasLoadedNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        viewModelHasLoaded != null ? viewModelHasLoaded.getValue() : null)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                LiveData<Boolean> viewModelHasLoaded = null;
                if(viewModel != null) {
                    // read viewModel.hasLoaded
                    viewModelHasLoaded = viewModel.hasLoaded;
                }
                // This is the second registration of hasLoaded, kept apart so the cancel button's
                // visibility updates under its own bit.
                updateLiveDataRegistration(4, viewModelHasLoaded);

                // read viewModel.hasLoaded.getValue()
                viewModelHasLoadedGetValue = ViewDataBinding.safeUnbox(
                        viewModelHasLoaded != null ? viewModelHasLoaded.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                LiveData<Boolean> viewModelIsLoadingMore = null;
                if(viewModel != null) {
                    // read viewModel.isLoadingMore
                    viewModelIsLoadingMore = viewModel.isLoadingMore;
                }
                updateLiveDataRegistration(5, viewModelIsLoadingMore);

                // read viewModel.isLoadingMore.getValue()
                viewModelIsLoadingMoreGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoadingMore != null ? viewModelIsLoadingMore.getValue() : null);
            }
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // The button is enabled exactly while isLoadingMore is true.
            this.cancelButton.setEnabled(viewModelIsLoadingMoreGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The button is shown only while hasLoaded is true; a null value hides it.
            BindingAdapters.setVisible(this.cancelButton, viewModelHasLoadedGetValue);
        }
        // Only the invalidateAll bit attaches the listener, so setViewModel does not re-attach it;
        // handleClick reads the current view model at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setMonthDayText(this.confirmButton, viewModelPageStateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, viewModelHasLoadedLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // slide the button in while not loaded, out of view once loaded
            View fab = this.addFab;
            // Each matching pass starts a new 300 ms animation from the button's current position.
            // A repeated value therefore leaves the button where it is.
            float translationY = viewModelHasLoadedNot ? 0.0F : 500.0F;
            ViewPropertyAnimator animator = fab.animate();
            animator.setDuration(300L);
            animator.translationY(translationY);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The int was computed in the 0xc1 branch, whose mask matches this one, so it is never
            // the unset 0.
            this.deleteFab.setVisibility(viewModelIsRefreshingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId) {
        // viewModel
        BaseViewModel viewModel = this.mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not read, since this binding has a single click callback. With no view model
        // set, the click is dropped.
        if (viewModelJavaLangObjectNull) {

            // Passes the fixed code 34 to the view model.
            viewModel.postStatus(34);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.pageState
        flag 2 (0x4L): viewModel.hasLoadedLiveData
        flag 3 (0x8L): viewModel.hasLoaded
        flag 4 (0x10L): viewModel.hasLoaded
        flag 5 (0x20L): viewModel.isLoadingMore
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isRefreshing.getValue() is false
        flag 9 (0x200L): viewModel.isRefreshing.getValue() is true
    flag mapping end*/
}
