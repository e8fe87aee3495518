/*
 * Binds the new-note screen's views to a NewNoteViewModel, using one long of dirty bits to decide
 * which views executeBindings refreshes. Two LiveData fields are observed in local slots 0 and 1,
 * and their changes arrive through onFieldChange. A new view model arrives through setViewModel,
 * or through setVariable with id 18. Only the cancel button gets a click listener, and its clicks
 * post status -1 to the view model. After construction, every read or write of the bit field takes
 * this object's lock.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import oss.ComponentAdapter;

import expression.StyleInfo;
import expression.ContentStyle;
import expression.FooterStyle;

import binding.BindingAdapters;

import com.rallevex.lovedays.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.rallevex.lovedays.note.NewNoteViewModel;
import com.rallevex.lovedays.note.richtext.NoteEditText;
import com.rallevex.lovedays.ui.activity.BaseViewModel;
import com.rallevex.utils.view.DragRecyclerview;

import callback.ClickHandler;
import callback.ClickListener;

import model.NoteModel;

public class ActivityNewNoteBindingImpl extends ActivityNewNoteBinding implements ClickHandler {

    /**
     * Filled once in the static block and read by mapBindings to place views found by layout id
     * into the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    public final ComponentAdapter nBinding = new ComponentAdapter(this, 25);
    // 0x1: viewModel.saveEnabled, 0x2: viewModel.note, 0x4: viewModel, 0x8: all
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback1;

    static {
        // Slots 7..42 hold views without expressions. The count of 43 in mapBindings must cover
        // the highest slot, 42.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(2131363018, 8);
        sViewsWithIds.put(com.google.android.material.R.id.layout, 9);
        sViewsWithIds.put(2131362395, 10);
        sViewsWithIds.put(2131362199, 11);
        sViewsWithIds.put(2131363015, 12);
        sViewsWithIds.put(2131362759, 13);
        sViewsWithIds.put(2131362760, 14);
        sViewsWithIds.put(2131363019, 15);
        sViewsWithIds.put(2131362336, 16);
        sViewsWithIds.put(2131362235, 17);
        sViewsWithIds.put(2131362360, 18);
        sViewsWithIds.put(2131362349, 19);
        sViewsWithIds.put(2131362187, 20);
        sViewsWithIds.put(2131362762, 21);
        sViewsWithIds.put(2131363001, 22);
        sViewsWithIds.put(2131362234, 23);
        sViewsWithIds.put(2131362301, 24);
        sViewsWithIds.put(2131362300, 25);
        sViewsWithIds.put(2131362302, 26);
        sViewsWithIds.put(2131362990, 27);
        sViewsWithIds.put(2131362823, 28);
        sViewsWithIds.put(2131362775, 29);
        sViewsWithIds.put(2131362325, 30);
        sViewsWithIds.put(2131362319, 31);
        sViewsWithIds.put(2131362320, 32);
        sViewsWithIds.put(2131362317, 33);
        sViewsWithIds.put(2131362324, 34);
        sViewsWithIds.put(2131362322, 35);
        sViewsWithIds.put(2131362323, 36);
        sViewsWithIds.put(2131362318, 37);
        sViewsWithIds.put(2131362321, 38);
        sViewsWithIds.put(2131362326, 39);
        sViewsWithIds.put(2131362989, 40);
        sViewsWithIds.put(2131362981, 41);
        sViewsWithIds.put(R.id.tv_tip, 42);
    }

    /**
     * Collects the views under root into the bindings array and hands it to the private
     * constructor.
     */
    public ActivityNewNoteBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    /**
     * Each cast must follow the base constructor's parameter order. Slots 0 to 6 and several
     * id-mapped slots feed the base class, so the layout and this argument list have to change
     * together.
     */
    private ActivityNewNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[20]
            , (NoteEditText) bindings[11]
            , (AppCompatEditText) bindings[6]
            , (Flow) bindings[17]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[4]
            , (DragRecyclerview) bindings[13]
            , (View) bindings[14]
            , (RecyclerView) bindings[21]
            , (RangeSlider) bindings[28]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (MaterialButton) bindings[41]
            , (View) bindings[12]
            , (View) bindings[8]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[42]
            );
        // Clears the tags set on bound views in the layout, once mapBindings has used them to fill
        // the slots.
        this.cancel.setTag(null);
        this.done.setTag(null);
        this.rootLayout.setTag(null);
        this.noteEdit.setTag(null);
        this.pictureLeft.setTag(null);
        this.pictureRight.setTag(null);
        this.word.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs last, so the listener field already exists when the first pass attaches it under
        // bit 0x8.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId) {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        // With no view model the click does nothing; otherwise status -1 is posted whatever
        // sourceId is.
        if (viewModel != null) {
            viewModel.postStatus(-1);
        }
    }

    @Override
    public final void setViewModel(NewNoteViewModel ViewModel) {
        // Bit 0x4 is in both the 0xd and 0xe masks, so the next pass re-reads saveEnabled and the
        // note from the new model; property id 18 is the same id setVariable accepts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called for LiveData slot 2's counterpart here, slot 1. fieldId 0 sets bit 0x2, which only
     * the 0xe mask includes, so a note change leaves the done button alone.
     */
    public final boolean onChangeViewModelNote(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits in one locked step; bits set during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewNoteViewModel viewModel = this.viewModel;
        long viewModelNoteDate;
        String viewModelNoteNote;
        int viewModelNoteStyleColorResId;
        boolean viewModelSaveEnabledValue;
        int viewModelNoteFooterStyleColorResId;

        // Placeholders in the else branches are never written, because every write below repeats
        // the mask of its computation.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xd covers saveEnabled, the view model and a full invalidation.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData viewModelSaveEnabled;
                if (viewModel != null) {
                    // read viewModel.saveEnabled
                    viewModelSaveEnabled = viewModel.canSave;
                } else {
                    viewModelSaveEnabled = null;
                }
                updateLiveDataRegistration(0, viewModelSaveEnabled);
                // A missing LiveData or a null value unboxes to false, leaving done disabled.
                viewModelSaveEnabledValue = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? (Boolean) viewModelSaveEnabled.getValue() : null);
            } else {
                viewModelSaveEnabledValue = false;
            }
            // Mask 0xe covers the note, the view model and a full invalidation.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData viewModelNote;
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.noteLiveData;
                } else {
                    viewModelNote = null;
                }
                updateLiveDataRegistration(1, viewModelNote);
                NoteModel viewModelNoteGetValue;
                if (viewModelNote != null) {
                    viewModelNoteGetValue = (NoteModel) viewModelNote.getValue();
                } else {
                    viewModelNoteGetValue = null;
                }
                ContentStyle viewModelNoteStyle;
                FooterStyle viewModelNoteFooterStyle;
                if (viewModelNoteGetValue != null) {
                    // The note's diaryTime, mood, weather and title feed the weekday text, the
                    // right picture, the left picture and the editor text respectively.
                    viewModelNoteDate = viewModelNoteGetValue.diaryTime;
                    viewModelNoteStyle = viewModelNoteGetValue.mood;
                    viewModelNoteFooterStyle = viewModelNoteGetValue.weather;
                    viewModelNoteNote = viewModelNoteGetValue.title;
                } else {
                    viewModelNoteDate = 0L;
                    viewModelNoteNote = null;
                    viewModelNoteStyle = null;
                    viewModelNoteFooterStyle = null;
                }
                StyleInfo viewModelNoteStyleColor;
                if (viewModelNoteStyle != null) {
                    viewModelNoteStyleColor = viewModelNoteStyle.info;
                } else {
                    viewModelNoteStyleColor = null;
                }
                StyleInfo viewModelNoteFooterStyleColor;
                if (viewModelNoteFooterStyle != null) {
                    viewModelNoteFooterStyleColor = viewModelNoteFooterStyle.info;
                } else {
                    viewModelNoteFooterStyleColor = null;
                }
                // Each icon id follows the chain note, style, info, iconRes, and a null anywhere
                // in that chain gives 0. Example: a note with no mood passes 0 for pictureRight.
                viewModelNoteStyleColorResId = viewModelNoteStyleColor != null ? viewModelNoteStyleColor.iconRes : 0;
                if (viewModelNoteFooterStyleColor != null) {
                    viewModelNoteFooterStyleColorResId = viewModelNoteFooterStyleColor.iconRes;
                } else {
                    viewModelNoteFooterStyleColorResId = 0;
                }
            } else {
                viewModelNoteDate = 0L;
                viewModelNoteNote = null;
                viewModelNoteFooterStyleColorResId = 0;
                viewModelNoteStyleColorResId = 0;
            }
        } else {
            viewModelNoteDate = 0L;
            viewModelNoteNote = null;
            viewModelNoteFooterStyleColorResId = 0;
            viewModelNoteStyleColorResId = 0;
            viewModelSaveEnabledValue = false;
        }
        // The listener and text watcher are attached only on a full invalidation; nBinding fills
        // the text-changed slot, so each edit of noteEdit notifies it.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.cancel.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nBinding);
        }
        // Example: a lone saveEnabled change sets only 0x1, so this write runs and the note views
        // below are skipped.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.done.setEnabled(viewModelSaveEnabledValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.noteEdit, viewModelNoteNote);
            BindingAdapters.setImageResourceId(this.pictureLeft, viewModelNoteFooterStyleColorResId);
            BindingAdapters.setImageResourceId(this.pictureRight, viewModelNoteStyleColorResId);
            // diaryTime is passed to setWeekday as it is; with no note the value is 0.
            BindingAdapters.setWeekday(this.word, viewModelNoteDate);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches all three masks, so a full pass follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is saveEnabled (bit 0x1) and slot 1 is the note (bit 0x2); any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelNote(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 18 is the only variable; an object of the wrong type fails the cast.
        if (18 == variableId) {
            setViewModel((NewNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
