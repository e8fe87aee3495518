package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.event.NewEventViewModel;

/**
 * Holds the event editor's buttons, labels, title field and switch, plus the vm variable. The
 * subclass supplies all binding logic.
 */
public abstract class ActivityNewEventBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton colorButton;
    public final MaterialButton dateButton;
    public final AppCompatTextView dateLabel;
    public final View divider;
    public final MaterialButton deleteButton;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final MaterialButton remindButton;
    public final AppCompatTextView repeatLabel;
    public final MaterialButton repeatButton;
    public final MaterialButton saveButton;
    public final AppCompatEditText titleEdit;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView timeLabel;
    public final MaterialButton timeButton;
    public final SwitchCompat allDaySwitch;
    /**
     * Written by the subclass's setVm. Read it only after setVm has been called.
     */
    public NewEventViewModel vm;

    /**
     * Parameters are not in field order. The subclass passes mapped views in exactly this order,
     * so reordering parameters swaps views of the same type without any compile error.
     */
    public ActivityNewEventBinding(Object bindingComponent, View root, final MaterialButton cancelButton2, final MaterialButton saveButton2, final MaterialButton dateButton2, final MaterialButton timeButton2, final MaterialButton repeatButton2, final MaterialButton remindButton2, final MaterialButton colorButton2, final MaterialButton deleteButton2, final ConstraintLayout rootLayout2, final AppCompatEditText titleEdit2, final AppCompatImageView iconImage2, final SwitchCompat allDaySwitch2, final View divider2, final AppCompatTextView titleLabel2, final AppCompatTextView dateLabel2, final AppCompatTextView timeLabel2, final AppCompatTextView repeatLabel2) {
        // Reserves 3 local observable slots for the subclass to register.
        super(bindingComponent, root, 3);
        this.cancelButton = cancelButton2;
        this.saveButton = saveButton2;
        this.dateButton = dateButton2;
        this.timeButton = timeButton2;
        this.repeatButton = repeatButton2;
        this.remindButton = remindButton2;
        this.colorButton = colorButton2;
        this.deleteButton = deleteButton2;
        this.rootLayout = rootLayout2;
        this.titleEdit = titleEdit2;
        this.iconImage = iconImage2;
        this.allDaySwitch = allDaySwitch2;
        this.divider = divider2;
        this.titleLabel = titleLabel2;
        this.dateLabel = dateLabel2;
        this.timeLabel = timeLabel2;
        this.repeatLabel = repeatLabel2;
    }

    public abstract void setVm(NewEventViewModel newEventViewModel);
}
