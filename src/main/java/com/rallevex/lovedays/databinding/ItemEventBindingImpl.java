/*
 * Binds an EventModel to an event card. Views in slots 1 to 12 are found by binding tag and
 * receive values, while slots 13 to 17 are found by id through sViewsWithIds. setEvent stores the
 * event, raises bit 0x1 and requests a rebind; invalidateAll raises 0x2. executeBindings takes and
 * clears the flag, then derives extra local bits from event.id >= 0 that decide how remindType is
 * read. From the id sign and remindType it sets the visibility of the date, countdown, title,
 * reminder and icon views, along with the pin image and the title texts.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;

import binding.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;

import app.event.EventModel;

public class ItemEventBindingImpl extends ItemEventBinding {

    /**
     * Ids of views that receive no values, mapped to slots 13 to 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirty_flag = -1L;
    public final FrameLayout container;

    static {
        sViewsWithIds.put(2131362611, 13);
        sViewsWithIds.put(2131362340, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(2131362331, 16);
        sViewsWithIds.put(2131362227, 17);
    }

    public ItemEventBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 18 slots: 0 is the root, 1 to 12 are found by binding tag and 13 to 17 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order, so each cast names the slot
        // it reads.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[15],
                (FrameLayout) bindings[17],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (ShapeableImageView) bindings[14],
                (ShapeableImageView) bindings[1],
                (LinearLayout) bindings[13],
                (RelativeLayout) bindings[2],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[12],
                (View) bindings[16]
        );
        this.imageView3.setTag(null);
        this.pinIcon.setTag(null);
        this.toTopImage.setTag(null);
        // The root FrameLayout is held in this class's own field.
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.noRemindLayout.setTag(null);
        this.countUpIcon.setTag(null);
        this.dateWithWeekdayText.setTag(null);
        this.countdownShortText.setTag(null);
        this.countdownText.setTag(null);
        this.countdownTitleText.setTag(null);
        this.daysUntilText.setTag(null);
        this.titleText.setTag(null);
        this.toTopView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the refresh bit; the bits from 0x4 upward are only added to the local copy
            // inside executeBindings.
            dirty_flag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted.
        if (4 == variableId) {
            setEvent((EventModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEvent(EventModel Event) {
        // Written before the bit is raised, so the scheduled pass sees the new event.
        this.event = Event;
        synchronized (this) {
            dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = dirty_flag;
            dirty_flag = 0x0;
        }
        EventModel event = this.event;
        String eventTitle = null;
        boolean eventToTop = false;
        boolean eventIdNotNegative = false;
        // INVISIBLE when event.id >= 0, else VISIBLE
        int eventIdLtConst0Int0 = 0;
        // VISIBLE when event.id >= 0, else INVISIBLE
        int eventIdLtConst1Int0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null event counts as id 0, so it is treated like a non-negative id.
            long eventId = 0L;
            if (event != null) {
                // read event.id
                eventId = event.id;
                // read event.title
                eventTitle = event.title;
                // read event.toTop
                eventToTop = event.toTop;
            }
            // read event.id >= 0
            eventIdNotNegative = eventId >= 0L;
            if ((dirtyFlags & 0x3L) != 0) {
                if (eventIdNotNegative) {
                    // Either 0x2000 or 0x400 is always added here, so the remindType block below
                    // runs on every pass that has bit 0x1 or 0x2.
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x400L | 0x1000L;
                }
            }
            eventIdLtConst0Int0 = eventIdNotNegative ? View.INVISIBLE : View.VISIBLE;
            eventIdLtConst1Int0 = eventIdNotNegative ? View.VISIBLE : View.INVISIBLE;
        }

        boolean remindShown = false;
        boolean remindHidden = false;
        // 0x2000 means id >= 0 and 0x400 means id < 0; remindType stays 0 for a null event.
        if ((dirtyFlags & 0x2400L) != 0) {
            int eventRemindType = 0;
            if (event != null) {
                // read event.remindType
                eventRemindType = event.remindType;
            }
            // Each flag can only become true in its own branch: remindHidden needs a negative id
            // with remindType 0, and remindShown needs a non-negative id with a nonzero
            // remindType.
            remindHidden = (dirtyFlags & 0x400L) != 0 && eventRemindType == 0;
            remindShown = (dirtyFlags & 0x2000L) != 0 && eventRemindType != 0;
        }

        int eventIdLtConst0Int1 = 0;
        int eventIdLtConst1Int1 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (eventIdNotNegative) {
                // Combined result: remindHidden is true for any non-negative id or for remindType
                // 0, and remindShown only for a non-negative id with a nonzero remindType. For
                // example, id 5 with remindType 1 makes both true, id -1 with remindType 0 gives
                // hidden true and shown false, and id -1 with remindType 2 makes both false.
                remindHidden = true;
            }
            if (!eventIdNotNegative) {
                remindShown = false;
            }
            dirtyFlags |= remindHidden ? 0x8L : 0x4L;
            dirtyFlags |= remindShown ? 0x20L : 0x10L;
            // As a result, pinIcon is visible only for a negative id with a nonzero remindType,
            // and imageView3 only for a non-negative id with a nonzero remindType.
            eventIdLtConst0Int1 = remindHidden ? View.INVISIBLE : View.VISIBLE;
            eventIdLtConst1Int1 = remindShown ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView3.setVisibility(eventIdLtConst1Int1);
            this.pinIcon.setVisibility(eventIdLtConst0Int1);
            // toTop chooses between two drawable resources.
            this.toTopImage.setImageResource(eventToTop ? 2131231282 : 2131231284);
            // noRemindLayout, the date view and the countdown-title view share the id >= 0
            // visibility, while countUpIcon and titleText take the opposite one. For example, id
            // -1 hides the date and shows the title and countUpIcon.
            this.noRemindLayout.setVisibility(eventIdLtConst1Int0);
            this.countUpIcon.setVisibility(eventIdLtConst0Int0);
            // The BindingAdapters helpers receive the whole event, including when it is null.
            BindingAdapters.setDateWithWeekday(this.dateWithWeekdayText, event);
            this.dateWithWeekdayText.setVisibility(eventIdLtConst1Int0);
            BindingAdapters.setCountdownTextShort(this.countdownShortText, event);
            BindingAdapters.setCountdownText(this.countdownText, event);
            BindingAdapters.setDaysUntilText(this.countdownTitleText, event);
            this.countdownTitleText.setVisibility(eventIdLtConst1Int0);
            // Both daysUntilText and titleText show the same event title.
            TextViewBindingAdapter.setText(this.daysUntilText, eventTitle);
            TextViewBindingAdapter.setText(this.titleText, eventTitle);
            this.titleText.setVisibility(eventIdLtConst0Int0);
            // Passes the toTop flag to BindingAdapters.setVisible for toTopView.
            BindingAdapters.setVisible(this.toTopView, eventToTop);
        }
    }
}
