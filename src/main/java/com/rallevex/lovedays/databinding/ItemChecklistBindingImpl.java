/*
 * Binds a ChecklistModel to a checklist row: its name goes to the subtitle, and its progress and
 * total drive a progress bar. setItem stores the model, raises bit 0x1 of dirty_flag and requests
 * a rebind; invalidateAll raises 0x2 instead. executeBindings takes and clears the bits and, when
 * either was set, pushes all three values at once. Views without values to bind are found by id
 * through sViewsWithIds and are only handed to the superclass.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;

import checklist.model.ChecklistModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemChecklistBindingImpl extends ItemChecklistBinding {

    /**
     * Maps view ids to binding slots 3 to 8, so mapBindings can locate views by id; slots 0 to 2
     * are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirty_flag = -1L;

    static {
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(2131362327, 4);
        sViewsWithIds.put(2131363030, 5);
        sViewsWithIds.put(2131362030, 6);
        sViewsWithIds.put(2131362936, 7);
        sViewsWithIds.put(2131363014, 8);
    }

    public ItemChecklistBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots in all: 0 to 2 by binding tag and 3 to 8 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[6],
                (ShapeableImageView) bindings[4],
                (ProgressBar) bindings[2],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1],
                (View) bindings[8]
        );
        ((CardView) bindings[0]).setTag(null);
        // Slots 0 to 2 are the ones found by binding tag, so only they have their tags cleared.
        this.progressBar.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Variable id 11 is the only one accepted; other ids return false.
        if (11 == variableId) {
            setItem((ChecklistModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ChecklistModel Item) {
        this.item = Item;
        synchronized (this) {
            dirty_flag |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        ChecklistModel item = this.item;
        String subtitleName = null;
        int subtitleTotal = 0;
        int subtitleProgress = 0;

        // A null item leaves name as null and both numbers at 0, so the bar gets max 0 and
        // progress 0, and the subtitle is given null text.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.progress
            subtitleProgress = item.progress;
            // read item.name
            subtitleName = item.name;
            // read item.total
            subtitleTotal = item.total;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, with an old max of 5, a new total of 10 and progress 8, setting
            // progress first would leave it stuck at 5.
            this.progressBar.setMax(subtitleTotal);
            this.progressBar.setProgress(subtitleProgress);
            TextViewBindingAdapter.setText(this.subtitle, subtitleName);
        }
    }
}
