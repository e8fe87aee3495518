/*
 * Binds a single NoteModel into the note share layout without observing any LiveData. setViewModel
 * stores the model, sets bit 0x1 and asks for a rebind. executeBindings then takes and clears the
 * flags, reads mood, weather, content, diary time and title straight from the model, and pushes
 * them into two images and three text views. Because nothing observes the model, changing its
 * fields afterwards shows nothing until setViewModel is called again.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;
import androidx.recyclerview.widget.RecyclerView;

import expression.StyleInfo;
import expression.ContentStyle;
import expression.FooterStyle;

import binding.BindingAdapters;

import com.google.android.material.button.MaterialButton;

import model.NoteModel;

public class ActivityNoteShareBindingImpl extends ActivityNoteShareBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists the seven views that have ids but no bound expression, placing them in slots 6 to
        // 12, after the six bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(2131362115, 7);
        sViewsWithIds.put(2131362759, 8);
        sViewsWithIds.put(androidx.loader.R.id.icon, 9);
        sViewsWithIds.put(2131362721, 10);
        sViewsWithIds.put(2131362057, 11);
        sViewsWithIds.put(2131362042, 12);
    }
    // 0x1: viewModel, 0x2: initial binding
    public long mDirtyFlags = -1L;

    public ActivityNoteShareBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 13 slots: the six bound views plus the seven ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityNoteShareBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot numbers decide the fields and must match sViewsWithIds and the layout tags; for
        // example, firstButton takes slot 12 and secondButton slot 11, while textViewSecond is
        // slot 5 and textViewThird slot 4.
        super(bindingComponent, root
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[11]
            , (CardView) bindings[6]
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.frameLayout.setTag(null);
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.textViewFirst.setTag(null);
        this.textViewSecond.setTag(null);
        this.textViewThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so the first pass binds
                // every view even before a model is set.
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
        // 12 is the variable id for the model here; any other id is rejected with false.
        if (12 == variableId) {
            setViewModel((NoteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NoteModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to report and nothing here
        // requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setViewModel call during the pass schedules
        // a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteModel viewModel = mViewModel;
        long dataTime = 0L;
        int dataBgColorBgRes = 0;
        StyleInfo dataBgColor = null;
        String dataContent = null;
        String dataTitle;
        int dataFooterColorBgRes;

        // Either bit, a new model or the initial pass, re-derives all values; a null model leaves
        // the strings null and the time and resource ids at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                FooterStyle dataFooterStyle;
                ContentStyle dataContentStyle;
                if (viewModel != null) {
                    dataFooterStyle = viewModel.weather;
                    dataContent = viewModel.content;
                    dataTime = viewModel.diaryTime;
                    dataContentStyle = viewModel.mood;
                    dataTitle = viewModel.title;
                } else {
                    dataFooterStyle = null;
                    dataContent = null;
                    dataTitle = null;
                    dataContentStyle = null;
                }
                StyleInfo dataFooterColor;
                if (dataFooterStyle != null) {
                    dataFooterColor = dataFooterStyle.info;
                } else {
                    dataFooterColor = null;
                }
                if (dataContentStyle != null) {
                    dataBgColor = dataContentStyle.info;
                }
                // Weather feeds imageViewSecond and mood feeds imageViewFirst; for a model with a
                // null mood and a set weather, imageViewFirst gets 0 and imageViewSecond gets
                // weather.info.iconRes.
                dataFooterColorBgRes = (dataFooterColor != null) ? dataFooterColor.iconRes : 0;
                if (dataBgColor != null) {
                    dataBgColorBgRes = dataBgColor.iconRes;
                }
        } else {
            // Reached only when no bit is set, and then the block below is skipped too, so these
            // defaults are never pushed.
            dataTitle = null;
            dataFooterColorBgRes = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageResourceId(this.imageViewFirst, dataBgColorBgRes);
            BindingAdapters.setImageResourceId(this.imageViewSecond, dataFooterColorBgRes);
            BindingAdapters.setWeekday(this.textViewFirst, dataTime);
            // Content is rendered through setHtmlText, and the title lands in textViewThird.
            BindingAdapters.setHtmlText(this.textViewSecond, dataContent);
            TextViewBindingAdapter.setText(this.textViewThird, dataTitle);
        }
    }
}
