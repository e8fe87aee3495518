/*
 * Binds one anniversary entry to a row made of a button and four text views. Setting the item or
 * invalidating raises bits in dirty_flag and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock. If bit 0x1 (new item) or 0x2 (full refresh) was set, it
 * recomputes every view from the item's state, type, count, date and remindTime. The state value
 * drives the enabled flag, the colours and the visibility flag for the date text, so all views are
 * refreshed together rather than field by field.
 */
package com.rallevex.lovedays.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import anniversary.AnniversaryItem;

import binding.BindingAdapters;

import com.google.android.material.button.MaterialButton;

import java.time.LocalDate;

public class ItemAnniversaryBindingImpl extends ItemAnniversaryBinding {

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh. The field starts with every bit set,
     * and the constructor narrows it to 0x2 before the first pass.
     */
    public long dirty_flag = -1L;

    public ItemAnniversaryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots are mapped from binding tags: slot 0 is the root and slots 1 to 5 are the
        // views handed to the superclass. No included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemAnniversaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4]
        );
        // Clears the binding markers that mapBindings read, so the views' tags are free once the
        // views have been found.
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        dateText.setTag(null);
        countText.setTag(null);
        daysText.setTag(null);
        setRootTag(root);
        // Runs last, so the first requested pass sees fully assigned view fields.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the single refresh bit,
            // which executeBindings handles the same way as a new item.
            dirty_flag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or a setter call until executeBindings zeroes the flag.
            if (dirty_flag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id is ignored and reported with false.
        if (2 == variableId) {
            setItem((AnniversaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(AnniversaryItem Item) {
        // The field is written before the bit is raised, so the pass triggered by this bit reads
        // the new item.
        this.item = Item;
        synchronized (this) {
            dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means a setItem that arrives during the pass
        // raises a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = dirty_flag;
            dirty_flag = 0x0;
        }
        AnniversaryItem item = this.item;
        int tmpStateGone0 = 0;
        boolean stateEnabled0 = false;
        boolean stateGone0 = false;

        // With a null item the state stays 0, so the button ends up enabled and the date text's
        // visible flag is false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.state
                tmpStateGone0 = item.state;
            }
            // read item.state == 2
            stateGone0 = (tmpStateGone0) == (2);
            // read item.state != 1
            stateEnabled0 = (tmpStateGone0) != (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Disabled only for state 1; for example, state 3 gives 3 != 1, so the button is
            // enabled.
            this.button.setEnabled(stateEnabled0);

            AppCompatTextView nameText = this.nameText;
            if (item != null) {
                int count = item.count;
                // Type 0 picks one string resource and every other type picks another; both are
                // formatted with count.
                nameText.setText(item.type == 0
                        ? nameText.getContext().getString(2131951718, Integer.valueOf(count))
                        : nameText.getContext().getString(2131951722, Integer.valueOf(count)));
                // tint of the reminder icon follows the state of the item
                int iconColor = Color.parseColor("#FF669C");
                // State 1 dims the name to #80333333, the same grey with 0x80 alpha, and dims the
                // icon tint the same way. State 2 uses #FF669C and state 3 uses #333333. Any other
                // state leaves whatever text colour the view already had.
                int state = item.state;
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            nameText.setTextColor(Color.parseColor("#333333"));
                        }
                    } else {
                        nameText.setTextColor(Color.parseColor("#FF669C"));
                    }
                } else {
                    nameText.setTextColor(Color.parseColor("#80333333"));
                    iconColor = Color.parseColor("#80FF669C");
                }
                // A remindTime of -1 means no icon, and the end drawable is removed so that a
                // reused row loses an earlier icon.
                if (item.remindTime != -1L) {
                    // mutate() gives this row its own drawable state, so the tint does not spread
                    // to other uses of the same drawable.
                    Drawable drawable = AppCompatResources.getDrawable(nameText.getContext(), 2131231158).mutate();
                    DrawableCompat.setTint(drawable, iconColor);
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }
            }

            // The flag passed here is true only for state 2.
            BindingAdapters.setVisible(this.dateText, stateGone0);

            AppCompatTextView countText = this.countText;
            if (item != null) {
                // days passed since the date, today, or days left until it
                long dateDay = LocalDate.ofEpochDay(item.date).toEpochDay();
                // LocalDate.now() uses the device clock in the default time zone.
                long today = LocalDate.now().toEpochDay();
                // Example: date 100 and today 110 picks the first resource with 10; today 100
                // picks the resource with no argument; today 95 picks the third resource with 5.
                countText.setText(today > dateDay
                        ? countText.getContext().getString(2131951908, Long.valueOf(today - dateDay))
                        : today == dateDay ? countText.getContext().getString(2131951910)
                        : countText.getContext().getString(2131951715, Long.valueOf(dateDay - today)));
                // Only state 1 gets the 0x80-alpha grey.
                if (item.state == 1) {
                    countText.setTextColor(Color.parseColor("#80666666"));
                } else {
                    countText.setTextColor(Color.parseColor("#666666"));
                }
            }

            AppCompatTextView daysText = this.daysText;
            if (item != null) {
                LocalDate date = LocalDate.ofEpochDay(item.date);
                int weekdayRes;
                // java.time numbers the days 1 for Monday through 7 for Sunday. Values 1 to 6 each
                // pick their own resource, and 7 falls to the default.
                switch (date.getDayOfWeek().getValue()) {
                    case 1:
                        weekdayRes = 2131952040;
                        break;
                    case 2:
                        weekdayRes = 2131952283;
                        break;
                    case 3:
                        weekdayRes = 2131952308;
                        break;
                    case 4:
                        weekdayRes = 2131952227;
                        break;
                    case 5:
                        weekdayRes = 2131951935;
                        break;
                    case 6:
                        weekdayRes = 2131952180;
                        break;
                    default:
                        weekdayRes = 2131952221;
                        break;
                }
                // Year, month and day are joined with slashes and no zero padding, so single-digit
                // months and days print without a leading zero. A space and the weekday string
                // follow.
                daysText.setText(date.getYear() + "/" + date.getMonthValue() + "/" + date.getDayOfMonth() + " "
                        + daysText.getContext().getString(weekdayRes));
                // Uses the same dimming rule as the count text, with #888888 as the base grey.
                if (item.state == 1) {
                    daysText.setTextColor(Color.parseColor("#80888888"));
                } else {
                    daysText.setTextColor(Color.parseColor("#888888"));
                }
            }
        }
    }
}
