/*
 * Keeps the loving-day fragment's views in step with BrivaVikViewModel. setViewModel and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose inputs
 * changed. Five LiveData fields of the view model are observed through local slots 0 to 4. They
 * are re-registered on each pass that reads them, so a replaced or null view model drops the old
 * observers. Clicks on six views go through ClickListener objects to handleClick, which turns each
 * click into a postStatus call on the view model.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import binding.BindingAdapters;
import callback.ClickHandler;
import callback.ClickListener;
import com.rallevex.lovedays.checklist.model.DateSpan;

/**
 * Binds the loving-day screen to BrivaVikViewModel and sends six view clicks back through
 * onCallback. The mDirtyFlags bits are 0x1 formatTime, 0x2 showStatus, 0x4 dateSpan, 0x8
 * flowHidden, 0x10 fromZero, 0x20 viewModel and 0x40 full rebind.
 */
public class FragmentBrivavikBindingImpl extends FragmentBrivavikBinding implements ClickHandler {

    /**
     * Maps three view ids to slots 12, 13 and 14 of the array that mapBindings fills, so those
     * views are found by id and not by tag. R.id.toolbar goes to slot 14, which the private
     * constructor passes as the tenth view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362310, 12);
        sViewsWithIds.put(2131362338, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then overwrites it with the
     * full-rebind bit alone. Every read and write of this field happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback6;
    /**
     * These five and mCallback6 above each carry the source id that handleClick switches on. They
     * are created once in the constructor and reused on every full rebind.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;

    /**
     * mapBindings walks root and fills a 15-slot array: tagged views by their tag index and the
     * views listed in sViewsWithIds by id. The private constructor then casts those slots into the
     * view fields.
     */
    public FragmentBrivavikBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentBrivavikBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views. The root keeps a reference
        // to this binding through setRootTag.
        this.addButton.setTag(null);
        this.settingsButton.setTag(null);
        this.rootLayout.setTag(null);
        this.flow.setTag(null);
        this.avatarView1.setTag(null);
        this.avatarView2.setTag(null);
        this.iconView1.setTag(null);
        this.iconView2.setTag(null);
        this.dayCountText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first pass,
        // which loads every view and attaches the six click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit alone matches every mask
                // in executeBindings (0x7f, 0x75, 0x64, 0x62, 0x68 and 0x40 all contain 0x40), so
                // other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules a later pass through executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and true again after
            // any setViewModel call or any change to an observed LiveData value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id this binding accepts. The cast throws ClassCastException for
        // anything that is not a BrivaVikViewModel, while null passes through and clears the view
        // model.
        if (19 == variableId) {
            setViewModel((BrivaVikViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(BrivaVikViewModel ViewModel) {
        // Null is allowed. The next pass then unregisters every LiveData observer and shows
        // defaults: false flags, zero size, style and colour, and null texts and URLs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set here. Every refresh mask in executeBindings includes
            // 0x20, so all five LiveData fields are re-read and re-registered from the new object.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks on this binding, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 formatTime, 1
        // showStatus, 2 loveDays, 3 flowHidden and 4 fromZero. A true return makes the framework
        // schedule a rebind, and only fieldId 0, which a LiveData value change reports, counts.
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
                return onViewModelShowStatusChanged(fieldId);
            case 2 :
                return onViewModelDateSpanChanged(fieldId);
            case 3 :
                return onViewModelFlowHiddenChanged(fieldId);
            case 4 :
                return onViewModelFromZeroChanged(fieldId);
        }
        return false;
    }
    /**
     * Same pattern as the three handlers below: mark one dirty bit on a whole-value change and
     * ignore any other fieldId. fromZero maps to 0x10, which only the 0x75 mask matches, so it
     * reaches only the setLoveDays call.
     */
    public final boolean onViewModelFromZeroChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * showStatus maps to 0x2, matched only by the 0x62 mask. It drives just the visibility of
     * addButton, settingsButton and iconView1.
     */
    public final boolean onViewModelShowStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new loveDays value sets 0x4, which matches both 0x75 and 0x64. It therefore refreshes the
     * day count as well as the images, colours, texts and fonts.
     */
    public final boolean onViewModelDateSpanChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * flowHidden maps to 0x8, matched only by the 0x68 mask that shows or hides flow.
     */
    public final boolean onViewModelFlowHiddenChanged(int fieldId) {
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
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the value used when the view model, a LiveData or its value is
        // null: null strings, zero ints and false booleans. The visibility default of 0 equals
        // View.VISIBLE.
        LiveData viewModelShowStatus = null;
        int viewModelFontSize = 0;
        LiveData viewModelFormatTime = null;
        BrivaVikViewModel viewModel = mViewModel;
        LiveData viewModelFlowHidden = null;
        int viewModelFontStyle = 0;
        int viewModelTextColor = 0;
        Boolean viewModelFormatTimeValue = null;
        boolean viewModelFormatTimeGetValue = false;
        String viewModelDateSpanAvatarUrl1 = null;
        Boolean viewModelShowStatusGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowStatusGetValue = false;
        DateSpan viewModelDateSpanGetValue = null;
        Boolean viewModelFromZeroValue = null;
        boolean viewModelFromZeroGetValue = false;
        Boolean viewModelFlowHiddenGetValue = null;
        boolean viewModelFlowShown = false;
        String viewModelDateSpanSubtitle = null;
        String viewModelDateSpanDateString = null;
        LiveData viewModelFromZero = null;
        String viewModelDateSpanTitleString = null;
        String viewModelDateSpanHomeImageUrl = null;
        LiveData viewModelDateSpan = null;
        int viewModelShowStatusVisibility = 0;
        String viewModelDateSpanAvatarUrl2 = null;

        // No read happens when no dirty bit is set. Each view update below still tests its own
        // mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x75 groups formatTime, loveDays and fromZero with the view-model and full-rebind
            // bits because all three feed setLoveDays, so they are read and registered together.
            if ((dirtyFlags & 0x75L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.formatTime
                            viewModelFormatTime = viewModel.formatTime;
                            // read viewModel.dateSpan
                            viewModelDateSpan = viewModel.loveDays;
                            // read viewModel.fromZero
                            viewModelFromZero = viewModel.fromZero;
                        }
                        // Registering a null LiveData drops that slot's previous observer, so a
                        // removed view model stops triggering passes.
                        updateLiveDataRegistration(0, viewModelFormatTime);
                        updateLiveDataRegistration(2, viewModelDateSpan);
                        updateLiveDataRegistration(4, viewModelFromZero);


                        if (viewModelFormatTime != null) {
                            viewModelFormatTimeValue = (Boolean) viewModelFormatTime.getValue();
                        }
                        if (viewModelDateSpan != null) {
                            viewModelDateSpanGetValue = (DateSpan) viewModelDateSpan.getValue();
                        }
                        if (viewModelFromZero != null) {
                            viewModelFromZeroValue = (Boolean) viewModelFromZero.getValue();
                        }


                        // safeUnbox turns a null Boolean into false, so a LiveData that has no
                        // value yet counts as false.
                        viewModelFormatTimeGetValue = ViewDataBinding.safeUnbox(viewModelFormatTimeValue);
                        viewModelFromZeroGetValue = ViewDataBinding.safeUnbox(viewModelFromZeroValue);
                // textSize and textStyle are read on any 0x75 change, because setLoveDays needs
                // them even when only formatTime or fromZero changed. The 0x64 block below reuses
                // them, and 0x64 is a subset of 0x75.
                if (viewModelDateSpanGetValue != null) {
                    viewModelFontSize = viewModelDateSpanGetValue.textSize;
                    viewModelFontStyle = viewModelDateSpanGetValue.textStyle;
                }
                // The display fields are read only for loveDays, view-model or full changes. title
                // later feeds subtitleText, firstUserName feeds titleText and secondUserName feeds
                // dateText.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelDateSpanGetValue != null) {
                        viewModelDateSpanSubtitle = viewModelDateSpanGetValue.title;
                        viewModelDateSpanHomeImageUrl = viewModelDateSpanGetValue.backgroundHome;
                        viewModelDateSpanAvatarUrl1 = viewModelDateSpanGetValue.firstUserAvatar;
                        viewModelDateSpanDateString = viewModelDateSpanGetValue.firstUserName;
                        viewModelDateSpanAvatarUrl2 = viewModelDateSpanGetValue.secondUserAvatar;
                        viewModelTextColor = viewModelDateSpanGetValue.textColor;
                        viewModelDateSpanTitleString = viewModelDateSpanGetValue.secondUserName;
                    }
                    }
            }
            // showStatus is read and observed in slot 1 under its own mask, so a showStatus change
            // leaves the loveDays-driven views alone.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showStatus
                            viewModelShowStatus = viewModel.showStatus;
                        }
                        updateLiveDataRegistration(1, viewModelShowStatus);


                        if (viewModelShowStatus != null) {
                            viewModelShowStatusGetValue = (Boolean) viewModelShowStatus.getValue();
                        }


                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowStatusGetValue = ViewDataBinding.safeUnbox(viewModelShowStatusGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowStatusGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                        // A true value hides the three views with INVISIBLE, which keeps their
                        // layout space. False or no value shows them. For example, showStatus true
                        // gives INVISIBLE for addButton, settingsButton and iconView1.
                        viewModelShowStatusVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowStatusGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flowHidden
                            viewModelFlowHidden = viewModel.flowHidden;
                        }
                        updateLiveDataRegistration(3, viewModelFlowHidden);


                        if (viewModelFlowHidden != null) {
                            viewModelFlowHiddenGetValue = (Boolean) viewModelFlowHidden.getValue();
                        }


                        // Inverts flowHidden after unboxing, so null or false shows flow and only
                        // true hides it.
                        viewModelFlowShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelFlowHiddenGetValue)));
            }
        }
        // The view writes start here, after all reads. Each one is guarded by the same mask that
        // guarded the read of its inputs.
        if ((dirtyFlags & 0x62L) != 0) {
            this.addButton.setVisibility(viewModelShowStatusVisibility);
            this.settingsButton.setVisibility(viewModelShowStatusVisibility);
            this.iconView1.setVisibility(viewModelShowStatusVisibility);
        }
        // Listeners are attached only under the full-rebind bit. A new view model needs no new
        // listeners, because handleClick reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.settingsButton.setOnClickListener(mCallback6);
            this.flow.setOnClickListener(mCallback1);
            this.avatarView1.setOnClickListener(mCallback2);
            this.avatarView2.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback4);
            this.dateText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setVisible(this.flow, viewModelFlowShown);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Each avatar gets its own placeholder drawable, looked up from the view's context on
            // every pass. Both URLs are null when loveDays has no value.
            BindingAdapters.loadImage(this.avatarView1, viewModelDateSpanAvatarUrl1, AppCompatResources.getDrawable(this.avatarView1.getContext(), 2131231151));
            BindingAdapters.loadImage(this.avatarView2, viewModelDateSpanAvatarUrl2, AppCompatResources.getDrawable(this.avatarView2.getContext(), 2131231152));
            BindingAdapters.loadHomeImage(this.iconView2, viewModelDateSpanHomeImageUrl);
            // One textColor from loveDays colours all four texts. With no value it is 0, which as
            // a colour int is fully transparent.
            this.dayCountText.setTextColor(viewModelTextColor);
            this.titleText.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(this.titleText, viewModelDateSpanDateString);
            BindingAdapters.applyFont(this.titleText, viewModelFontStyle);
            this.dateText.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(this.dateText, viewModelDateSpanTitleString);
            BindingAdapters.applyFont(this.dateText, viewModelFontStyle);
            this.subtitleText.setTextColor(viewModelTextColor);
            // the subtitle grows faster than linearly with the configured font size
            float fontSize = viewModelFontSize;
            // Worked values: textSize 15 gives a factor of 0.5 and a size of 7.5. textSize 40
            // gives (25/25)*1.3+0.5 = 1.8 and a size of 72. With no loveDays value the size is 0,
            // so the result is 0. setTextSize(float) takes scaled pixels.
            this.subtitleText.setTextSize(((fontSize - 15.0F) / 25.0F * 1.3F + 0.5F) * fontSize);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDateSpanSubtitle);
            BindingAdapters.applyFont(this.subtitleText, viewModelFontStyle);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // dayCountText receives the whole DateSpan, both unboxed flags, the size, the constant
            // 12 and the style. This runs for any 0x75 change, including a change to formatTime or
            // fromZero alone.
            BindingAdapters.setLoveDays(this.dayCountText, viewModelDateSpanGetValue, viewModelFormatTimeGetValue, viewModelFromZeroGetValue, viewModelFontSize, 12, viewModelFontStyle);
        }
    }

    /**
     * Source ids and what they post: 6 settingsButton posts 15, 1 flow posts 1, 2 avatarView1 posts
     * 4, 3 avatarView2 posts 5, 4 titleText posts 2, 5 dateText posts 3. With no view model
     * the click is dropped.
     */
    @Override
    public final void handleClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;


        // mViewModel is read once into a local, so each case's null check and postStatus call use
        // the same object even if setViewModel runs meanwhile. Source ids outside 1 to 6 match no
        // case and do nothing.
        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(15);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(4);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(5);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(2);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(3);
                }
                break;
            }
        }
    }
}
