/*
 * Binds an EventModel to the share card's views. The constructor fills fifteen slots, eight by
 * binding tag and seven through sViewsWithIds, and passes twelve typed references to
 * ActivityEventShareBinding. setViewModel sets bit 0 and requests a rebind. executeBindings then
 * reads title and background from the model once and hands the model, or those fields, to
 * BindingAdapters methods and to TextViewBindingAdapter for the seven tagged views. Since no
 * fields are observed, edits made inside an existing EventModel show only after setViewModel or
 * invalidateAll is called again.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.rallevex.lovedays.R;

import com.google.android.material.imageview.ShapeableImageView;

import app.event.EventModel;

import binding.BindingAdapters;

public class ActivityEventShareBindingImpl extends ActivityEventShareBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 14 hold views without expressions. Slots 0 to 7 are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(androidx.loader.R.id.icon, 9);
        sViewsWithIds.put(2131362929, 10);
        sViewsWithIds.put(2131362721, 11);
        sViewsWithIds.put(2131362042, 12);
        sViewsWithIds.put(2131362057, 13);
        sViewsWithIds.put(R.id.back_button, 14);
    }

    public long mDirtyFlags = -1L;
    public ActivityEventShareBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityEventShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        ShapeableImageView iconImage = (ShapeableImageView) bindings[9];
        ShapeableImageView bottomImage = (ShapeableImageView) bindings[11];
        AppCompatTextView labelText = (AppCompatTextView) bindings[10];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slots 1 to 7 and the root were found by binding tags, and those tags are cleared once
        // mapping is done.
        this.icon.setTag(null);
        this.logo.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.date.setTag(null);
        this.countdown.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass binds every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside mask 0x3, so every bound view is refreshed.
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
        // Only variable id 4 maps to the model; any other id returns false.
        if (4 == variableId) {
            setViewModel((EventModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(EventModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 also falls in mask 0x3. With a single input there is no partial rebind, and
            // every view is refreshed on any change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so that a setViewModel during this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelBackground = null;
        EventModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a model, title and background stay null, and the calls below still run
                // with those null values.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls run on every pass, including the first one after construction. Unless
            // setViewModel came before that pass, they receive a null model and null strings.
            BindingAdapters.loadHomeImage(this.icon, viewModelBackground);
            BindingAdapters.setImageUrlTheme(this.logo, viewModelBackground);
            BindingAdapters.setDaysUntilText(this.title, viewModel);
            BindingAdapters.setCountdownText(this.subtitle, viewModel);
            BindingAdapters.setCountdownTextShort(this.date, viewModel);
            BindingAdapters.setDateWithWeekday(this.countdown, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelTitle);
        }
    }
}
