/*
 * Keeps the setting screen's views in step with a BrivaVikViewModel. setViewModel and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, rereads loveDays and redraws the avatars, the date
 * button and the cover. Click listeners are attached only in a pass that carries the invalidateAll
 * bit, which the constructor sets for the first pass. Each listener holds a small id that
 * handleClick maps to a status code for whatever model is current at click time.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseBrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import callback.ClickHandler;
import callback.ClickListener;

import binding.BindingAdapters;

import com.rallevex.lovedays.checklist.model.DateSpan;

import java.time.LocalDate;

import java.util.List;

/**
 * Binds BrivaVikViewModel.loveDays to the avatars, the cover tint and the date button, and turns
 * clicks into status codes posted to the view model.
 */
public class FragmentBrivaVikSettingBindingImpl extends FragmentBrivaVikSettingBinding implements ClickHandler {

    /**
     * Maps ids of views that have no binding expression to their slot in the array from
     * mapBindings. These numbers must match the indices the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.backgroundView, 7);
        sViewsWithIds.put(R.id.backgroundEdit, 8);
        sViewsWithIds.put(R.id.resetEdit, 9);
        sViewsWithIds.put(R.id.backButton, 10);
    }
    // listeners
    public final ClickListener mCallback11;
    public final ClickListener mCallback8;
    public final ClickListener mCallback10;
    public final ClickListener mCallback9;

    public FragmentBrivaVikSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns 11 slots. Tagged views fill the low
        // slots and the ids in sViewsWithIds fill the slots listed there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentBrivaVikSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (AppCompatButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        // Clearing these tags removes the layout markers that mapBindings used to find the views.
        this.addButton.setTag(null);
        this.resetButton.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarView1.setTag(null);
        this.avatarView2.setTag(null);
        this.coverView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 3);
        // The second argument is the id that handleClick switches on, not the digit in the field
        // name. mCallback11 carries 3, mCallback8 carries 1, mCallback10 carries 4 and mCallback9
        // carries 2.
        mCallback8 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 4);
        mCallback9 = new ClickListener(this, 2);
        // Raises the full-refresh bit, so the first pass attaches the listeners and draws the
        // views even before any view model arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here because 0x4 alone passes both the 0x7 masks and the
                // listener test in executeBindings.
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
        // Only variable id 19 is handled here; for any other id the method returns false,
        // reporting that nothing was set.
        if (19 == variableId) {
            setViewModel((BrivaVikViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(BrivaVikViewModel viewModel) {
        // The model is stored before the dirty bit is raised, so the pass that requestRebind
        // schedules reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field and always holds loveDays, which is what makes
                // the unchecked cast hold.
                return onChangeViewModelLoveDays((LiveData<DateSpan>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoveDays(LiveData<DateSpan> viewModelLoveDays, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id reports no change and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change reported while this pass
            // runs therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelLoveDays = null;
        DateSpan viewModelLoveDaysGetValue = null;
        String viewModelLoveDaysGetValueAvatar1 = null;
        BaseBrivaVikViewModel viewModel = mViewModel;
        String viewModelLoveDaysGetValueAvatar2 = null;

        // 0x7 covers all three bits, so any single change, even a loveDays value change alone,
        // rereads the whole chain from the model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loveDays
                    viewModelLoveDays = viewModel.loveDays;
                }
                // Observes the current loveDays in slot 0. When the model is null or has been
                // swapped, the previous LiveData is released, so it no longer marks this binding
                // dirty.
                updateLiveDataRegistration(0, viewModelLoveDays);


                // read viewModel.loveDays.getValue()
                viewModelLoveDaysGetValue = (viewModelLoveDays != null) ? (DateSpan) viewModelLoveDays.getValue() : null;

                // With no value yet, both avatar strings stay null. The date text then keeps
                // whatever it showed before, and the cover falls through to the tint below.
                if (viewModelLoveDaysGetValue != null) {
                    // read viewModel.loveDays.getValue().avatar1
                    viewModelLoveDaysGetValueAvatar1 = viewModelLoveDaysGetValue.firstUserAvatar;
                    // read viewModel.loveDays.getValue().avatar2
                    viewModelLoveDaysGetValueAvatar2 = viewModelLoveDaysGetValue.secondUserAvatar;

                }
        }
        // Listeners point at this binding, not at the model, so swapping the model needs no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(mCallback10);
            this.avatarView1.setOnClickListener(mCallback8);
            this.avatarView2.setOnClickListener(mCallback9);
            this.resetButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AppCompatButton resetButton = this.resetButton;
            List items = BindingAdapters.MONTH_NAMES;
            if (viewModelLoveDaysGetValue != null) {
                long day = viewModelLoveDaysGetValue.epochDays;
                // an unset day shows today
                LocalDate date;
                // Because 0 stands for unset, a span whose stored day is epoch day 0 also shows
                // today's date.
                if (day == 0L) {
                    date = LocalDate.now();
                } else {
                    date = LocalDate.ofEpochDay(day);
                }
                int weekdayName;
                // getValue uses ISO numbering from 1 (Monday) to 7 (Sunday). Each value picks its
                // own string resource, and 7 lands in the default case.
                switch (date.getDayOfWeek().getValue()) {
                    case 1:
                        weekdayName = 2131952040;
                        break;
                    case 2:
                        weekdayName = 2131952283;
                        break;
                    case 3:
                        weekdayName = 2131952308;
                        break;
                    case 4:
                        weekdayName = 2131952227;
                        break;
                    case 5:
                        weekdayName = 2131951935;
                        break;
                    case 6:
                        weekdayName = 2131952180;
                        break;
                    default:
                        weekdayName = 2131952221;
                        break;
                }
                // Month and day are not zero-padded, so month 3 and day 7 print as 3-7, followed
                // by one space and the weekday string.
                resetButton.setText(date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + " "
                        + resetButton.getContext().getString(weekdayName));
            }
            // Runs even when loveDays has no value, in which case a null avatar string is passed
            // along with each view's own drawable.
            BindingAdapters.loadImage(this.avatarView1, viewModelLoveDaysGetValueAvatar1, AppCompatResources.getDrawable(this.avatarView1.getContext(), 2131231151));
            BindingAdapters.loadImage(this.avatarView2, viewModelLoveDaysGetValueAvatar2, AppCompatResources.getDrawable(this.avatarView2.getContext(), 2131231152));
            AppCompatImageView coverView = this.coverView;
            // tinted until both avatars are set
            if (viewModelLoveDaysGetValueAvatar1 != null && viewModelLoveDaysGetValueAvatar1.length() != 0
                    && viewModelLoveDaysGetValueAvatar2 != null && viewModelLoveDaysGetValueAvatar2.length() != 0) {
                // Color 0 is fully transparent, so this filter leaves the cover unchanged. The
                // return ends the pass before the tint line.
                coverView.setColorFilter(0);
                return;
            }
            // Reached when either avatar is null or empty; for example, avatar1 set with avatar2
            // empty still tints.
            coverView.setColorFilter(coverView.getContext().getResources().getColor(2131099832));
        }
    }
    @Override
    public final void handleClick(int callbackId) {
        // Ids map as follows: 1 is avatarView1 and posts 4, 2 is avatarView2 and posts 5, 3 is
        // resetButton and posts 0, and 4 is addButton and posts 32. An unknown id does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                BaseViewModel viewModel = mViewModel;
                // A click made before setViewModel, or after the model was set to null, is
                // dropped.
                if (viewModel != null) {
                    viewModel.postStatus(4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(32);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loveDays
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
