/*
 * Binds the settings screen to a SettingViewModel: it observes four LiveData values, turns ten
 * click sources into status codes posted to the view model, and keeps texts, visibilities and
 * switch states in step. Each observed LiveData has a local id (0 versionText, 1 asyncData, 2
 * formatTime, 3 fromZero), and a change to it sets the matching bit in mDirtyFlags; setViewModel
 * sets 0x10 and the initial pass sets 0x20. executeBindings takes and clears the flags under the
 * lock and recomputes only the groups whose mask, that group's bit plus 0x10 and 0x20, is set.
 * Click listeners are attached once, on the initial pass.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.ui.activity.BaseViewModel;
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel;

import callback.ClickHandler;
import callback.ClickListener;

@SuppressWarnings("unchecked")
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the twenty-one views without bound expressions to slots 18 to 38, after
        // the eighteen bound views in slots 0 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rallevex.lovedays.R.id.toolbar, 18);
        sViewsWithIds.put(2131362308, 19);
        sViewsWithIds.put(2131362998, 20);
        sViewsWithIds.put(2131363042, 21);
        sViewsWithIds.put(2131363043, 22);
        sViewsWithIds.put(2131362363, 23);
        sViewsWithIds.put(2131363004, 24);
        sViewsWithIds.put(2131363003, 25);
        sViewsWithIds.put(2131362232, 26);
        sViewsWithIds.put(2131363005, 27);
        sViewsWithIds.put(2131362040, 28);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.scrollView, 29);
        sViewsWithIds.put(2131362099, 30);
        sViewsWithIds.put(2131362233, 31);
        sViewsWithIds.put(2131362288, 32);
        sViewsWithIds.put(2131362289, 33);
        sViewsWithIds.put(2131362290, 34);
        sViewsWithIds.put(2131362295, 35);
        sViewsWithIds.put(2131362987, 36);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.line1, 37);
        sViewsWithIds.put(2131362388, 38);
    }
    // 0x1: viewModel.versionText, 0x2: viewModel.asyncData, 0x4: viewModel.formatTime,
    // 0x8: viewModel.fromZero, 0x10: viewModel, 0x20: initial binding
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback9;
    public final ClickListener mCallback4;
    public final ClickListener mCallback10;
    public final ClickListener mCallback7;
    public final ClickListener mCallback3;
    public final ClickListener mCallback6;
    public final ClickListener mCallback2;
    public final ClickListener mCallback8;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;

    public ActivitySettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 39 slots: the eighteen tagged views plus the twenty-one ids listed above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot numbers decide which view becomes which field and must agree with sViewsWithIds
        // and the layout tags; a field filled from a slot of 18 or more, such as the first
        // MaterialButton from slot 28, has no bound expression and gets no setTag call below.
        super(bindingComponent, root
            , (MaterialButton) bindings[28]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[19]
            , (View) bindings[37]
            , (View) bindings[38]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[4]
            , (View) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[27]
            , (FrameLayout) bindings[21]
            , (ConstraintLayout) bindings[22]
            );
        // Clears the binding tags from the eighteen views found by tag, slots 0 to 17.
        this.buttonBackup.setTag(null);
        this.buttonSync.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.layout.setTag(null);
        this.imageButton.setTag(null);
        this.container.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.switchTime.setTag(null);
        this.switchType.setTag(null);
        this.textVersion.setTag(null);
        setRootTag(root);
        // Each listener carries the number of its case in handleClick; as final fields they must
        // be created here, before the first executeBindings attaches them to views.
        mCallback9 = new ClickListener(this, 9);
        mCallback4 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 10);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    // Forwards the click of the view registered under sourceId to the view model as an event code
    @Override
    public final void handleClick(int sourceId) {
        // Source numbers match the listeners attached in executeBindings: buttonSync 1 posts 17,
        // button6 2 posts 217, button3 3 posts 14, button4 4 posts 15, buttonBackup 5 posts 20,
        // button2 6 posts 18, button1 7 posts 2018, button5 8 posts 2019, layout 9 posts 19, and
        // imageButton 10 posts 36.
        switch (sourceId) {
            case 1: {
                // The view model is read at click time, so a click before setViewModel, or after
                // it is set to null, posts nothing; an unknown sourceId falls through to the
                // default case and is ignored.
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(17);
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(217);
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(14);
                }
                break;
            }
            case 4: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(15);
                }
                break;
            }
            case 5: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(20);
                }
                break;
            }
            case 6: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(18);
                }
                break;
            }
            case 7: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(2018);
                }
                break;
            }
            case 8: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(2019);
                }
                break;
            }
            case 9: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(19);
                }
                break;
            }
            case 10: {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(36);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, since each mask includes that
                // bit, so the first pass attaches the listeners and computes every value.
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
        // 18 is the id for the view model; any other id returns false.
        if (18 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so a new view model re-reads all four LiveData values
            // and moves their registrations to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is versionText; only field id 0, which LiveData changes use, marks it
                // dirty.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelAsyncData(fieldId);
            case 2 :
                return onChangeViewModelFormatTime(fieldId);
            case 3 :
                return onChangeViewModelFromZero(fieldId);
        }
        return false;
    }
    /**
     * These three handlers each mark one group: bits 0x2, 0x4 and 0x8 line up with registration
     * ids 1, 2 and 3 in executeBindings.
     */
    public final boolean onChangeViewModelAsyncData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFormatTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFromZero(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a LiveData change during the
        // pass sets new bits and schedules another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFromZeroGe;
        String viewModelVersionTextGetValue;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFormatTime;
        int viewModelAsyncDataViewVISIBLEViewGONE;

        // Worked case: a formatTime change alone sets 0x4. 0x4 & 0x34 is non-zero, but 0x4 & 0x31,
        // 0x4 & 0x32 and 0x4 & 0x38 are all zero, so only switchType is updated and the other
        // groups are not pushed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelVersionText = null;
                if (viewModel != null) {
                    viewModelVersionText = viewModel.getVersionText();
                }
                // Registering on every visit, null included, keeps local id 0 tied to the current
                // view model's versionText LiveData.
                updateLiveDataRegistration(0, viewModelVersionText);
                if (viewModelVersionText != null) {
                    viewModelVersionTextGetValue = viewModelVersionText.getValue();
                } else {
                    viewModelVersionTextGetValue = null;
                }
            } else {
                viewModelVersionTextGetValue = null;
            }

            long asyncDataFlags = dirtyFlags & 0x32L;
            if (asyncDataFlags != 0) {
                LiveData<?> viewModelAsyncData = null;
                if (viewModel != null) {
                    viewModelAsyncData = viewModel.getAsyncData();
                }
                updateLiveDataRegistration(1, viewModelAsyncData);
                // A missing LiveData or an unset value (the preferences not loaded yet) gives false,
                // which hides the dependent views.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAsyncData = viewModelAsyncData != null && viewModelAsyncData.getValue() != null;
                if (asyncDataFlags != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelAsyncData ? 128L : 64L;
                }
                // Only the presence of a value matters here, not what it holds: any non-null value
                // shows the views.
                viewModelAsyncDataViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelAsyncData ? View.VISIBLE : View.GONE;
            } else {
                viewModelAsyncDataViewVISIBLEViewGONE = 0;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> viewModelFormatTime = null;
                if (viewModel != null) {
                    viewModelFormatTime = viewModel.get_formatTime();
                }
                updateLiveDataRegistration(2, viewModelFormatTime);
                // safeUnbox turns a null Boolean into false, so switchType shows unchecked while
                // formatTime has no value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFormatTime = ViewDataBinding.safeUnbox(viewModelFormatTime != null ? viewModelFormatTime.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelFormatTime = false;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelFromZero = null;
                if (viewModel != null) {
                    viewModelFromZero = viewModel.get_fromZero();
                }
                updateLiveDataRegistration(3, viewModelFromZero);
                // The same null-to-false rule applies; fromZero feeds switchTime below, and
                // formatTime feeds switchType.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFromZeroGe = ViewDataBinding.safeUnbox(viewModelFromZero != null ? viewModelFromZero.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelFromZeroGe = false;
            }
        } else {
            // Reached only when no bit is set, and then every push below is skipped as well.
            androidxDatabindingViewDataBindingSafeUnboxViewModelFromZeroGe = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelFormatTime = false;
            viewModelAsyncDataViewVISIBLEViewGONE = 0;
            viewModelVersionTextGetValue = null;
        }
        // The listeners are fixed final objects, so they are attached only on the initial pass and
        // later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonBackup.setOnClickListener(mCallback5);
            this.buttonSync.setOnClickListener(mCallback1);
            this.button1.setOnClickListener(mCallback7);
            this.button2.setOnClickListener(mCallback6);
            this.button3.setOnClickListener(mCallback3);
            this.button4.setOnClickListener(mCallback4);
            this.button5.setOnClickListener(mCallback8);
            this.button6.setOnClickListener(mCallback2);
            this.layout.setOnClickListener(mCallback9);
            this.imageButton.setOnClickListener(mCallback10);
        }
        // These eight views share one visibility; the other buttons and the switches are not
        // touched by this group.
        if ((dirtyFlags & 0x32L) != 0) {
            this.button1.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.button2.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.button5.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.layout.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.icon1.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.icon2.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.icon4.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
            this.icon5.setVisibility(viewModelAsyncDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // One-way: only setChecked is called and no change listener is attached here, so
            // toggling a switch does not write fromZero or formatTime back.
            CompoundButtonBindingAdapter.setChecked(this.switchTime, androidxDatabindingViewDataBindingSafeUnboxViewModelFromZeroGe);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchType, androidxDatabindingViewDataBindingSafeUnboxViewModelFormatTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textVersion, viewModelVersionTextGetValue);
        }
    }
}
