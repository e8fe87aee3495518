/*
 * Holds the views of a new-event form, including a title field, buttons for date, time and type,
 * an all-day switch and a background image, together with the NewEventViewModel bound to them. A
 * subclass finds the views and passes them to the constructor, and it also implements setVm to
 * start rebinding. The 3 passed to the superclass is the number of observed fields that the
 * subclass can register.
 */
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

public abstract class ActivityNewEventBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton allDayButton;
    public final MaterialButton dateButton;
    public final AppCompatTextView typeText;
    public final View divider;
    public final MaterialButton backButton;
    public final AppCompatImageView backgroundImage;
    public final ConstraintLayout rootLayout;
    public final MaterialButton doneButton;
    public final AppCompatTextView repeatLabel;
    public final MaterialButton timeButton;
    public final MaterialButton saveButton;
    public final AppCompatEditText titleEdit;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final MaterialButton typeButton;
    public final SwitchCompat allDaySwitch;
    /**
     * Set this field through setVm, since the subclass implements setVm. Assigning the field
     * directly skips any work that setVm does.
     */
    public NewEventViewModel vm;

    /**
     * The parameter order differs from the field declaration order, and views arrive by position.
     * Many parameters share the type MaterialButton or AppCompatTextView, so a swapped pair still
     * compiles but wires the wrong views.
     */
    public ActivityNewEventBinding(Object bindingComponent, View root, final MaterialButton cancelButton2, final MaterialButton saveButton2, final MaterialButton dateButton2, final MaterialButton typeButton2, final MaterialButton timeButton2, final MaterialButton doneButton2, final MaterialButton allDayButton2, final MaterialButton backButton2, final ConstraintLayout rootLayout2, final AppCompatEditText titleEdit2, final AppCompatImageView backgroundImage2, final SwitchCompat allDaySwitch2, final View divider2, final AppCompatTextView dateText2, final AppCompatTextView typeText2, final AppCompatTextView timeText2, final AppCompatTextView repeatLabel2) {
        // The count 3 must equal the number of observed field slots the subclass uses. A slot past
        // this count has no room in the superclass.
        super(bindingComponent, root, 3);
        this.cancelButton = cancelButton2;
        this.saveButton = saveButton2;
        this.dateButton = dateButton2;
        this.typeButton = typeButton2;
        this.timeButton = timeButton2;
        this.doneButton = doneButton2;
        this.allDayButton = allDayButton2;
        this.backButton = backButton2;
        this.rootLayout = rootLayout2;
        this.titleEdit = titleEdit2;
        this.backgroundImage = backgroundImage2;
        this.allDaySwitch = allDaySwitch2;
        this.divider = divider2;
        this.dateText = dateText2;
        this.typeText = typeText2;
        this.timeText = timeText2;
        this.repeatLabel = repeatLabel2;
    }

    /**
     * Implementations store the model and schedule a rebind. A null model is passed along as it
     * is.
     */
    public abstract void setVm(NewEventViewModel newEventViewModel);
}
