/*
 * Connects the albums screen's views to an AlbumViewModel. The constructor finds seven views by
 * binding tag or by id. A dirty-flag word records which inputs changed, so that executeBindings
 * refreshes only the affected views. setViewModel and the LiveData callbacks in onFieldChange set
 * bits under the instance lock and ask for a rebind. executeBindings takes and clears those bits,
 * re-registers observers on hasSelection and selectListAlias, and pushes their values into
 * firstButton's enabled state and secondButton's text. Clicks on thirdButton and secondButton go
 * through two ClickListener objects back into handleClick, which posts a status to the view model.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import callback.ClickHandler;
import callback.ClickListener;

public class ActivityAlbumsBindingImpl extends ActivityAlbumsBinding implements ClickHandler {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 3 are not listed here and
     * are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(2131362236, 5);
        sViewsWithIds.put(2131362239, 6);
    }
    // bit 0: hasSelection, bit 1: selectListAlias, bit 2: viewModel, bit 3: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Both listeners are created once in the constructor and attached only on a full rebind (bit
     * 3), so later rebinds keep the same listener objects.
     */
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;

    public ActivityAlbumsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots hold indices 0 to 6. mapBindings fills them from tags and from sViewsWithIds
        // before the private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        Flow flow = (Flow) bindings[5];
        // The binding tags on these views were needed only while mapBindings located them, so they
        // are cleared once mapping is done.
        this.firstButton.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.secondButton.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        // Sets bit 3 so the first executeBindings runs every section, including attaching the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 3 alone matches mask 0x8 as well as masks 0xd and
                // 0xe, so every section reruns.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules a pass that ends in executeBindings, and it is called outside
        // the lock.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the word, and true again after
            // any setter or observed LiveData marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was not used.
        if (19 == variableId) {
            setViewModel((com.rallevex.lovedays.media.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(com.rallevex.lovedays.media.AlbumViewModel ViewModel) {
        // The field is written outside the lock. executeBindings reads it once into a local, so
        // one pass works with a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks 0xd and 0xe, so a new view model rereads both LiveData values
            // and re-registers both observers. It is not in 0x8, so the listeners are not
            // re-attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for hasSelection and 1 for
        // selectListAlias. fieldId 0 signals that the LiveData's value changed, and returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData viewModelHasSelection = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.LiveData viewModelSelectListAlias = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelSelectListAlias(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 1, which only mask 0xe includes, so only secondButton's text is recomputed.
     */
    public final boolean onChangeViewModelSelectListAlias(int fieldId) {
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
            // Copying and zeroing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectListAliasGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasSelection = null;
        com.rallevex.lovedays.media.AlbumViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectListAlias = null;
        java.lang.Boolean viewModelHasSelectionGetValue = null;
        boolean viewModelHasSelectionGetValueBoolean = false;

        // Mask 0xd covers hasSelection, viewModel and full rebind. Example: a hasSelection change
        // alone gives flags 0x1. Since 0x1 & 0xd is 1, this block runs, while 0x1 & 0xe is 0, so
        // the alias block and the text update are skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasSelection
                    viewModelHasSelection = viewModel.getHasSelection();
                }
                // Also called with null when there is no view model, so slot 0 follows the current
                // view model's LiveData. Id 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelHasSelection);


                if (viewModelHasSelection != null) {
                    // read viewModel.hasSelection.getValue()
                    viewModelHasSelectionGetValue = viewModelHasSelection.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSelection.getValue())
                viewModelHasSelectionGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectListAlias
                    viewModelSelectListAlias = viewModel.getSelectListAlias();
                }
                // Id 1 must match case 1 in onFieldChange, which routes to
                // onChangeViewModelSelectListAlias.
                updateLiveDataRegistration(1, viewModelSelectListAlias);


                if (viewModelSelectListAlias != null) {
                    // read viewModel.selectListAlias.getValue()
                    viewModelSelectListAliasGetValue = viewModelSelectListAlias.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.firstButton.setEnabled(viewModelHasSelectionGetValueBoolean);
        }
        // Only a full rebind attaches the listeners; later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.thirdButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no value yet, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, viewModelSelectListAliasGetValue);
        }
    }

    // sourceId 1 comes from thirdButton, 2 from secondButton
    @Override
    public final void handleClick(int sourceId) {
        // Any id other than 1 or 2 does nothing. Each branch reads mViewModel at click time and
        // does nothing while it is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.postStatus(27);
                }
            }
        } else {
            BaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.postStatus(-1);
            }
        }
    }
}
