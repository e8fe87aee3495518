/*
 * Binds the album screen to an AlbumViewModel. setViewModel marks bit 0x2, a banner LiveData
 * change marks bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4. When any of these
 * bits is set, executeBindings rereads the banner, re-registers its observer and puts its value on
 * the second button, but it attaches click listeners only for bit 0x4. Clicks on the two buttons
 * come back into handleClick, which forwards a status code to the model.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.ui.activity.BaseViewModel;
import com.rallevex.lovedays.ui.activity.album.AlbumViewModel;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        // Slot 3 becomes divider and slot 4 becomes fragmentContainer. The buttons take slots 1
        // and 2, which have no entry in this map.
        sViewsWithIds.put(2131362239, 4);
    }

    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ActivityAlbumBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[4]
            , (MaterialButton) bindings[1]
            , (View) bindings[3]
            , (MaterialButton) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 19 is accepted, and any other id returns false so the caller knows it
        // was not set here.
        if (19 == variableId) {
            setViewModel((AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies the same id 19 that setVariable accepts, then requests a rebind that will see
        // bit 0x2.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBanner((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-value change, after marking bit 0x1 so that the next
     * executeBindings rereads the banner.
     */
    private boolean onChangeViewModelBanner(LiveData<String> ViewModelBanner, int fieldId) {
        // field id 0 stands for a change of the whole value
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBannerGetValue = null;
        LiveData<String> viewModelBanner = null;
        AlbumViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.banner
                    viewModelBanner = viewModel.getBanner();
                }
                // Registering slot 0 with whichever banner was read moves the observer to the
                // current model's LiveData. With a null model the banner is null, which drops the
                // observer and leaves the text null.
                updateLiveDataRegistration(0, viewModelBanner);

                if (viewModelBanner != null) {
                    // read viewModel.banner.getValue()
                    viewModelBannerGetValue = viewModelBanner.getValue();
                }
        }
        // Example: right after construction the flags are 0x4, so both checks pass. After only
        // setViewModel they are 0x2, so the text is refreshed but the listeners are not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, viewModelBannerGetValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId) {
        // A null model makes both clicks do nothing. Ids 1 and 2 are those given to mCallback1 and
        // mCallback2, so the first button posts -1 and the second posts 27.
        BaseViewModel viewModel = mViewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.postStatus(-1);
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.postStatus(27);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
