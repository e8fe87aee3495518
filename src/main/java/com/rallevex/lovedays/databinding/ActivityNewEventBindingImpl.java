/*
 * Binds the new-event screen's views to a NewEventViewModel. A long of dirty bits records what
 * changed, and executeBindings pushes values only into the views those bits cover. A new view
 * model arrives through setVm or setVariable, which set bit 0x8 and request a rebind. The three
 * observed LiveData fields report changes through onFieldChange, which sets their own bits. Click
 * listeners built in the constructor call back into handleClick with their own number, and each
 * number posts a fixed status code to the view model. After construction, every read or write of
 * the bit field takes this object's lock.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import oss.ComponentAdapter;

import binding.BindingAdapters;

import com.rallevex.lovedays.R;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.event.NewEventViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import app.event.EventModel;

import kotlin.jvm.internal.Intrinsics;

import callback.ClickHandler;
import callback.ClickListener;

import transform.RoundedTransform;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

public class ActivityNewEventBindingImpl extends ActivityNewEventBinding implements ClickHandler {

    /**
     * Used by mapBindings to place views found by layout id into slots 15 to 18 of the bindings
     * array; the array is sized 19, so slot 18 fits.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Inverse Binding Event Handlers
    public final ComponentAdapter nBinding = new ComponentAdapter(this, 24);
    // 0x1: viewModel.loading, 0x2: viewModel.hasTitle, 0x4: viewModel.selectedDate, 0x8: viewModel, 0x10: all
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickListener mCallback3;
    /**
     * mCallback7 is attached to doneButton, and its number 7 picks the handleClick case that posts
     * status 100; every other callback follows the same pattern with its own number.
     */
    public final ClickListener mCallback7;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;
    public final ClickListener mCallback8;
    public final ClickListener mCallback2;
    public final ClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(2131362998, 16);
        sViewsWithIds.put(2131362952, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }

    /**
     * Collects the views under root into a 19-slot array, using sViewsWithIds for views located by
     * id, then hands the array to the private constructor.
     */
    public ActivityNewEventBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Casts array slots into the base class's view fields; the argument order must follow the base
     * constructor's parameter list, so moving a slot in the layout needs a matching change here.
     */
    private ActivityNewEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[12]
            , (SwitchCompat) bindings[6]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[16]
            );
        // Clears the tags that were set on bound views in the layout, once mapBindings has used
        // them to fill the slots.
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.dateButton.setTag(null);
        this.typeButton.setTag(null);
        this.timeButton.setTag(null);
        this.doneButton.setTag(null);
        this.allDayButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleEdit.setTag(null);
        this.backgroundImage.setTag(null);
        this.allDaySwitch.setTag(null);
        this.dateText.setTag(null);
        this.typeText.setTag(null);
        this.timeText.setTag(null);
        // Records this binding on the root view so the binding of an inflated root can be looked
        // up from it later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback8 = new ClickListener(this, 8);
        mCallback2 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 6);
        // Runs last, so every listener field is set before the first pass reads it; it sets only
        // bit 0x10, which every update mask includes.
        invalidateAll();
    }

    // posts the status code that belongs to the clicked view
    @Override
    public final void handleClick(int sourceId) {
        // Trace: a tap on doneButton fires mCallback7, so sourceId is 7 and status 100 is posted.
        // Buttons are matched to numbers in executeBindings under bit 0x10. An unknown number, or
        // a null view model, posts nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from backButton through mCallback1.
                    viewModel.postStatus(-1);
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from dateButton through mCallback2.
                    viewModel.postStatus(7);
                }
                break;
            }
            case 3: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from allDayButton through mCallback3.
                    viewModel.postStatus(101);
                }
                break;
            }
            case 4: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from typeButton through mCallback4.
                    viewModel.postStatus(8);
                }
                break;
            }
            case 5: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from timeButton through mCallback5.
                    viewModel.postStatus(9);
                }
                break;
            }
            case 6: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from saveButton through mCallback6.
                    viewModel.postStatus(10);
                }
                break;
            }
            case 7: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    viewModel.postStatus(100);
                }
                break;
            }
            case 8: {
                BaseViewModel viewModel = this.vm;
                if (viewModel != null) {
                    // Reached from cancelButton through mCallback8.
                    viewModel.postStatus(35);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the model, sets bit 0x8 under the lock, notifies property id 18 (the same id
     * setVariable accepts) and asks for a rebind. Bit 0x8 is part of the 0x1b, 0x18 and 0x1c
     * masks, so the next pass re-reads every value from the new model.
     */
    @Override
    public final void setVm(NewEventViewModel ViewModel) {
        this.vm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called from onFieldChange for LiveData slot 2. Only fieldId 0 counts as a change; it sets
     * bit 0x4, so the next pass redraws the date, type and time texts, the switch, the background
     * and timeButton's enabled state.
     */
    public final boolean onChangeViewModelSelectedDate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 counterpart: fieldId 0 sets bit 0x2, which falls only under mask 0x1b and so only
     * recomputes whether doneButton is enabled.
     */
    public final boolean onChangeViewModelHasTitle(int fieldId) {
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
        // Snapshots the pending bits and clears them in one locked step, so a change arriving
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewEventViewModel viewModel = this.vm;
        boolean doneEnabled;
        boolean viewModelIsExist;
        String viewModelEventTitle;
        boolean viewModelIsNotSystem;
        EventModel viewModelSelectedDateGetValue;
        boolean viewModelSelectedDateAllDay;
        String viewModelSelectedDateBackgroundUri;
        boolean viewModelSelectedDateHasType;

        // Each value group is computed only when its mask matches. The placeholder values in the
        // else branches are never written, because each write below checks the same mask as its
        // computation.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x1b covers loading, hasTitle, the view model and a full invalidation.
            if ((dirtyFlags & 0x1bL) != 0L) {
                LiveData viewModelLoading;
                LiveData viewModelHasTitle;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                    // read viewModel.hasTitle
                    viewModelHasTitle = viewModel.hasTitle;
                } else {
                    viewModelLoading = null;
                    viewModelHasTitle = null;
                }
                // Moves the observer for local slot 0, and slot 1 on the next line, onto the
                // current LiveData, or drops it when the LiveData is null; later changes come back
                // through onFieldChange with that slot number.
                updateLiveDataRegistration(0, viewModelLoading);
                updateLiveDataRegistration(1, viewModelHasTitle);
                // safeUnbox turns a missing value into false. With loading unset and hasTitle
                // true, doneEnabled is !false & true = true; once loading becomes true it turns
                // false.
                Boolean viewModelLoadingGetValue = viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null;
                Boolean viewModelHasTitleGetValue = viewModelHasTitle != null ? (Boolean) viewModelHasTitle.getValue() : null;
                // enabled while a title is set and nothing is loading
                doneEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelLoadingGetValue)
                        & ViewDataBinding.safeUnbox(viewModelHasTitleGetValue)));
            } else {
                doneEnabled = false;
            }
            // Mask 0x18 fires only when the view model is replaced or everything is invalidated.
            // hasExistingEvent and getEvent() are read here without an observer, so later changes
            // to them show only after one of those two events.
            if ((dirtyFlags & 0x18L) != 0L) {
                EventModel viewModelEvent;
                if (viewModel != null) {
                    // read viewModel.isExist
                    viewModelIsExist = viewModel.hasExistingEvent;
                    // read viewModel.getEvent()
                    viewModelEvent = viewModel.getEvent();
                } else {
                    viewModelEvent = null;
                    viewModelIsExist = false;
                }
                boolean viewModelIsSystem;
                // With no event, isSystem defaults to false, so dateButton stays enabled and
                // titleEdit is given a null title.
                if (viewModelEvent != null) {
                    viewModelIsSystem = viewModelEvent.isSystem;
                    viewModelEventTitle = viewModelEvent.title;
                } else {
                    viewModelEventTitle = null;
                    viewModelIsSystem = false;
                }
                viewModelIsNotSystem = !viewModelIsSystem;
            } else {
                viewModelEventTitle = null;
                viewModelIsExist = false;
                viewModelIsNotSystem = false;
            }
            // Mask 0x1c covers selectedDate (observed in slot 2), the view model and a full
            // invalidation.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData viewModelSelectedDate;
                if (viewModel != null) {
                    // read viewModel.selectedDate
                    viewModelSelectedDate = viewModel.eventData;
                } else {
                    viewModelSelectedDate = null;
                }
                updateLiveDataRegistration(2, viewModelSelectedDate);
                if (viewModelSelectedDate != null) {
                    viewModelSelectedDateGetValue = (EventModel) viewModelSelectedDate.getValue();
                } else {
                    viewModelSelectedDateGetValue = null;
                }
                int viewModelSelectedDateType;
                if (viewModelSelectedDateGetValue != null) {
                    // The switch state comes from toTop, the background from background and the
                    // type from remindType; with no value they fall back to false, null and 0.
                    viewModelSelectedDateAllDay = viewModelSelectedDateGetValue.toTop;
                    viewModelSelectedDateBackgroundUri = viewModelSelectedDateGetValue.background;
                    viewModelSelectedDateType = viewModelSelectedDateGetValue.remindType;
                } else {
                    viewModelSelectedDateBackgroundUri = null;
                    viewModelSelectedDateType = 0;
                    viewModelSelectedDateAllDay = false;
                }
                // timeButton is enabled only for a nonzero remindType: 1 enables it, while 0 or a
                // missing value disables it.
                viewModelSelectedDateHasType = viewModelSelectedDateType != 0;
            } else {
                viewModelSelectedDateGetValue = null;
                viewModelSelectedDateBackgroundUri = null;
                viewModelSelectedDateAllDay = false;
                viewModelSelectedDateHasType = false;
            }
        } else {
            viewModelEventTitle = null;
            doneEnabled = false;
            viewModelIsExist = false;
            viewModelIsNotSystem = false;
            viewModelSelectedDateGetValue = null;
            viewModelSelectedDateBackgroundUri = null;
            viewModelSelectedDateAllDay = false;
            viewModelSelectedDateHasType = false;
        }
        // These writes track the unobserved values computed under the same 0x18 mask above.
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapters.setVisible(this.cancelButton, viewModelIsExist);
            this.dateButton.setEnabled(viewModelIsNotSystem);
            TextViewBindingAdapter.setText(this.titleEdit, viewModelEventTitle);
        }
        // Listeners and the title text watcher are attached only under bit 0x10; among these
        // methods only invalidateAll sets it, so they are wired once per full invalidation rather
        // than on every change.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback8);
            this.saveButton.setOnClickListener(mCallback6);
            this.dateButton.setOnClickListener(mCallback2);
            this.typeButton.setOnClickListener(mCallback4);
            this.timeButton.setOnClickListener(mCallback5);
            this.doneButton.setOnClickListener(mCallback7);
            this.allDayButton.setOnClickListener(mCallback3);
            this.backButton.setOnClickListener(mCallback1);
            // nBinding fills the text-changed listener slot, so each edit in titleEdit notifies
            // it; the three null callbacks add no other hooks.
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nBinding);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.timeButton.setEnabled(viewModelSelectedDateHasType);
            AppCompatImageView backgroundImage = this.backgroundImage;
            List items = BindingAdapters.MONTH_NAMES;
            Intrinsics.checkNotNullParameter(backgroundImage, "appCompatImageView");
            // A null background URI skips the Glide load and leaves the view's current image;
            // otherwise the image is loaded with a RoundedTransform.
            if (viewModelSelectedDateBackgroundUri != null) {
                Intrinsics.checkNotNullParameter(viewModelSelectedDateBackgroundUri, "uri");
                Glide.with(backgroundImage).load(viewModelSelectedDateBackgroundUri).transform(new RoundedTransform()).into(backgroundImage);
            }
            SwitchCompat allDaySwitch = this.allDaySwitch;
            Intrinsics.checkNotNullParameter(allDaySwitch, "switchCompat");
            allDaySwitch.setChecked(viewModelSelectedDateAllDay);
            AppCompatTextView dateText = this.dateText;
            Intrinsics.checkNotNullParameter(dateText, "textView");
            // The date, type and time texts are written only when an EventModel value exists; with
            // no value they keep their previous text.
            if (viewModelSelectedDateGetValue != null) {
                long epochDay = viewModelSelectedDateGetValue.day;
                // an unset date falls back to today
                LocalDate date = LocalDate.ofEpochDay(epochDay == 0L ? LocalDate.now().toEpochDay() : epochDay);
                int dayOfWeekResId;
                // getValue runs from 1 for Monday to 7 for Sunday, so the default branch serves
                // Sunday. Example: epochDay 19723 is 2024-01-01, a Monday, so the first case is
                // taken.
                switch (date.getDayOfWeek().getValue()) {
                    case 1:
                        dayOfWeekResId = 2131952040;
                        break;
                    case 2:
                        dayOfWeekResId = 2131952283;
                        break;
                    case 3:
                        dayOfWeekResId = 2131952308;
                        break;
                    case 4:
                        dayOfWeekResId = 2131952227;
                        break;
                    case 5:
                        dayOfWeekResId = 2131951935;
                        break;
                    case 6:
                        dayOfWeekResId = 2131952180;
                        break;
                    default:
                        dayOfWeekResId = 2131952221;
                        break;
                }
                // The text is the year, month and day formatted by one string resource, then a
                // comma, then the weekday string chosen above.
                dateText.setText(dateText.getContext()
                        .getString(2131952095, Integer.valueOf(date.getYear()), Integer.valueOf(date.getMonthValue()),
                        Integer.valueOf(date.getDayOfMonth())) + "," + dateText.getContext().getString(dayOfWeekResId));
            }
            TextView typeText = this.typeText;
            Intrinsics.checkNotNullParameter(typeText, "textView");
            if (viewModelSelectedDateGetValue != null) {
                int type = viewModelSelectedDateGetValue.remindType;
                // Picks one of four strings: one each for remindType 0, 1 and 2, and one shared by
                // every other value.
                typeText.setText(type != 0 ? type != 1 ? type != 2 ? 2131951901 : 2131951904 : 2131951903 : 2131951902);
            }
            TextView timeText = this.timeText;
            Intrinsics.checkNotNullParameter(timeText, "textView");
            if (viewModelSelectedDateGetValue != null) {
                // time holds nanoseconds since midnight, and a value outside one day makes
                // ofNanoOfDay throw. Example: 32,700,000,000,000 ns is 9 h 5 min, and both parts
                // get a leading 0, giving 09:05.
                LocalTime time = LocalTime.ofNanoOfDay(viewModelSelectedDateGetValue.time);
                // zero-padded HH:mm
                timeText.setText(new StringBuilder().append(time.getHour() < 10 ? (Object) Integer.valueOf(0) : "")
                        .append(time.getHour()).append(':')
                        .append(time.getMinute() < 10 ? (Object) Integer.valueOf(0) : "").append(time.getMinute())
                        .toString());
            }
        }
        // Uses the same 0x1b mask as the doneEnabled computation, so a change to selectedDate
        // alone (0x4) leaves doneButton untouched.
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.doneButton.setEnabled(doneEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks only this binding's own bits; any set bit, including 0x10 after invalidateAll,
        // counts as pending.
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
                // Replaces the bits instead of adding to them, since 0x10 alone already matches
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 hasTitle and
        // 2 selectedDate map to bits 0x1, 0x2 and 0x4. Returning true tells the framework a rebind
        // is needed; any other slot reports no change.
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
                return onChangeViewModelHasTitle(fieldId);
            case 2 :
                return onChangeViewModelSelectedDate(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 18 is the only variable handled here; any other id returns false and changes nothing,
        // and an object of the wrong type for id 18 fails the cast.
        if (18 == variableId) {
            setVm((NewEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
