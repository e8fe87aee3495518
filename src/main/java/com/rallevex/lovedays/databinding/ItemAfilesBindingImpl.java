/*
 * Binds one entry of a dated file timeline from a FilesModel. A year header is shown only when
 * item.year is non-empty. The day, weekday, full date and a marker are shown only when item.time
 * is nonzero. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings derives two
 * booleans from the item and applies them to every view in one pass. Later changes to the same
 * model object are not seen until setItem is called again.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.lovedays.R;

import java.time.LocalDate;

import binding.BindingAdapters;

import app.media.model.FilesModel;

public class ItemAfilesBindingImpl extends ItemAfilesBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // v3 and rec are found by id in slots 8 and 9; the other views come from binding tags.
        sViewsWithIds.put(R.id.v3, 8);
        sViewsWithIds.put(R.id.rec, 9);
    }

    public ItemAfilesBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots, 0 to 9, which the next call casts by position into the parent's parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemAfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags that located these views.
        this.container.setTag(null);
        this.yearMarker.setTag(null);
        this.yearLine.setTag(null);
        this.dateText.setTag(null);
        this.dayText.setTag(null);
        this.weekdayText.setTag(null);
        this.yearText.setTag(null);
        this.dateMarker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the item; other ids return false.
        if (11 == variableId) {
            setItem((FilesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable FilesModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemTime = 0;
        int itemYearLength = 0;
        java.lang.String itemYear = null;
        boolean itemYearLengthInt0 = false;
        boolean itemTimeLong0 = false;
        FilesModel item = this.item;

        // Both the item bit 0x1 and the invalidateAll bit 0x2 select the same full update.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves year null and time 0, so every year and date view of the
                // entry is hidden.
                if (item != null) {
                    // read item.year
                    itemYear = item.year;
                    // read item.time
                    itemTime = item.time;
                }

                // read item.year.length()
                itemYearLength = itemYear != null ? itemYear.length() : 0;

                // read (item.year.length() > 0)
                itemYearLengthInt0 = (itemYearLength) > (0);
                // read (item.time != 0)
                itemTimeLong0 = (itemTime) != (0);
        }
        // Example: an empty year with a nonzero time shows only the date, day, weekday and date
        // marker, and hides the year marker, line and text.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.yearMarker, itemYearLengthInt0);
            BindingAdapters.setVisible(this.yearLine, itemYearLengthInt0);
            BindingAdapters.setVisible(this.dateText, itemTimeLong0);
            // setDateText and setWeekday still run when time is 0, receiving 0 while their views
            // are hidden.
            BindingAdapters.setDateText(this.dateText, itemTime);
            BindingAdapters.setVisible(this.dayText, itemTimeLong0);
            // item.time is an epoch day
            this.dayText.setText(String.valueOf(LocalDate.ofEpochDay(itemTime).getDayOfMonth()));
            BindingAdapters.setVisible(this.weekdayText, itemTimeLong0);
            BindingAdapters.setWeekday(this.weekdayText, itemTime);
            // An empty year leaves yearText with its previous text, hidden with the year marker.
            if (itemYearLengthInt0) {
                // Formats the year through a string resource, with itemYear as its one argument.
                this.yearText.setText(this.yearText.getContext().getString(2131952311, itemYear));
            }
            BindingAdapters.setVisible(this.yearText, itemYearLengthInt0);
            BindingAdapters.setVisible(this.dateMarker, itemTimeLong0);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
