/*
 * Binds the note detail screen to a NoteDetailViewModel by watching its noteLiveData and copying
 * the current note into the views. Setting the view model, or a change of the note's LiveData
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, reads the note once, and pushes its mood and weather icon
 * resources, HTML content, diary time and title into the views. A null view model, LiveData or
 * note leaves every value null or zero, and those values are still pushed.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import oss.ComponentAdapter;

import expression.StyleInfo;
import expression.ContentStyle;
import expression.FooterStyle;

import binding.BindingAdapters;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.note.richtext.NoteEditText;
import com.rallevex.utils.view.MaxHeightScrollView;

import model.NoteModel;

@SuppressWarnings("unchecked")
public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding   {

    /**
     * Maps the ids of views that no expression binds to slots 6 to 17 of the array that
     * mapBindings fills; slots 0 to 5 hold the six bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(2131363018, 7);
        sViewsWithIds.put(com.google.android.material.R.id.layout, 8);
        sViewsWithIds.put(2131362395, 9);
        sViewsWithIds.put(2131362759, 10);
        sViewsWithIds.put(2131363014, 11);
        sViewsWithIds.put(2131362021, 12);
        sViewsWithIds.put(2131362030, 13);
        sViewsWithIds.put(2131361873, 14);
        sViewsWithIds.put(2131362057, 15);
        sViewsWithIds.put(2131362038, 16);
        sViewsWithIds.put(2131362033, 17);
    }
    // inverse binding listener of textTime
    public final ComponentAdapter textTimeandroidTextAttrChanged = new ComponentAdapter(this, 26);
    // 0x1: viewModel.noteLiveData, 0x2: viewModel, 0x4: initial binding
    public long mDirtyFlags = -1L;

    public ActivityNoteDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 18 is the size of the slot array: the six bound views plus the twelve ids listed in
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityNoteDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot numbers decide which view lands in which field, so each one must agree with
        // sViewsWithIds and with the bound views' tag indices in the layout.
        super(bindingComponent, root
            , (View) bindings[14]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (MaxHeightScrollView) bindings[8]
            , (RecyclerView) bindings[10]
            , (View) bindings[6]
            , (NoteEditText) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[11]
            , (View) bindings[7]
            );
        // Clears the tags that mapBindings used to find the six bound views.
        this.layoutContent.setTag(null);
        this.imageCover.setTag(null);
        this.imageIcon.setTag(null);
        this.editNote.setTag(null);
        this.textDate.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x4 alone already passes both
                // masks tested in executeBindings, 0x7 and 0x4, so the first pass fills every view
                // and installs the text watcher.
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
        // 18 is the variable id this binding accepts for its view model; any other id returns
        // false, so the caller knows the variable was not taken.
        if (18 == variableId) {
            setViewModel((NoteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NoteDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read noteLiveData from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteLiveData((MutableLiveData<NoteModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteLiveData(MutableLiveData<NoteModel> ViewModelNoteLiveData, int fieldId) {
        // LiveData changes arrive with field id 0, so only that id marks the note dirty; returning
        // true tells the caller a rebind is needed.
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
        // Takes and clears the flags in one locked step, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteDetailViewModel viewModel = this.viewModel;
        String dataTitle = null;
        String rawText = null;
        long dataTime = 0L;
        int bgResId = 0;
        int iconResId = 0;

        // 0x7 covers all three bits, so a note change, a new view model or the initial pass each
        // re-derive every view value together.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<NoteModel> viewModelNoteLiveData = null;
                if (viewModel != null) {
                    viewModelNoteLiveData = viewModel.noteLiveData;
                }
                // Registering on every pass, even with null, keeps the observation under local id
                // 0 on the current view model's LiveData and drops it when there is none.
                updateLiveDataRegistration(0, viewModelNoteLiveData);
                NoteModel viewModelNoteLiveDataValue = null;
                if (viewModelNoteLiveData != null) {
                    viewModelNoteLiveDataValue = viewModelNoteLiveData.getValue();
                }
                ContentStyle dataContentStyle = null;
                FooterStyle dataFooterStyle = null;
                if (viewModelNoteLiveDataValue != null) {
                    dataContentStyle = viewModelNoteLiveDataValue.mood;
                    dataTitle = viewModelNoteLiveDataValue.title;
                    rawText = viewModelNoteLiveDataValue.content;
                    dataTime = viewModelNoteLiveDataValue.diaryTime;
                    dataFooterStyle = viewModelNoteLiveDataValue.weather;
                }
                StyleInfo dataBgColor = null;
                if (dataContentStyle != null) {
                    dataBgColor = dataContentStyle.info;
                }
                StyleInfo dataIconColor = null;
                if (dataFooterStyle != null) {
                    dataIconColor = dataFooterStyle.info;
                }
            // Mood supplies the cover image resource and weather supplies the icon; a missing
            // note, mood or weather gives 0. For example, a note with a mood but a null weather
            // binds imageCover to mood.info.iconRes and imageIcon to 0.
            bgResId = (dataBgColor != null) ? dataBgColor.iconRes : 0;
            if (dataIconColor != null) {
                iconResId = dataIconColor.iconRes;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageResourceId(this.imageCover, bgResId);
            BindingAdapters.setImageResourceId(this.imageIcon, iconResId);
            NoteEditText input = this.editNote;
            input.setHtml(rawText, input.fontListener, false);
            BindingAdapters.setWeekday(this.textDate, dataTime);
            // textTime receives the note's title, while the diary time goes to textDate through
            // setWeekday.
            TextViewBindingAdapter.setText(this.textTime, dataTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse-binding listener is attached only on the initial pass, because the same
            // final instance serves for the binding's whole life.
            TextViewBindingAdapter.setTextWatcher(this.textTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textTimeandroidTextAttrChanged);
        }
    }
}
