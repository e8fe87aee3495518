/*
 * Binds a VIP screen layout. The public constructor has mapBindings walk the inflated root into an
 * 18-slot array, and the private constructor passes fixed slots to the base class. Dirty state
 * lives in mDirtyFlags and is read and written under this object's lock: invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings takes and clears the bits, then underlines two
 * text views. No variables or observable fields are bound, so that single bit is the only thing
 * that triggers work.
 */
package com.rallevex.lovedays.databinding;

import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rallevex.lovedays.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    /**
     * Maps layout ids to slots 3 to 17, listed in slot order. Slots 0, 1 and 2 have no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(2131362311, 5);
        sViewsWithIds.put(2131363004, 6);
        sViewsWithIds.put(2131362755, 7);
        sViewsWithIds.put(2131362763, 8);
        sViewsWithIds.put(2131362060, 9);
        sViewsWithIds.put(2131362933, 10);
        sViewsWithIds.put(2131362934, 11);
        sViewsWithIds.put(2131362988, 12);
        sViewsWithIds.put(2131362229, 13);
        sViewsWithIds.put(2131362000, 14);
        sViewsWithIds.put(2131362041, 15);
        sViewsWithIds.put(R.id.toolbar_restore_button, 16);
        sViewsWithIds.put(R.id.sku_panel, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityVipBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 is the array length, so the slots run from 0 to 17. Every index cast below must stay
        // under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects and passed in that constructor's
     * parameter order, not in slot order. Slot 14 goes first and slot 17 is passed as a plain
     * View. If a layout change alters a view's class, its cast throws ClassCastException.
     */
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (com.rallevex.utils.view.AutoPollRecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (View) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLifetime.setTag(null);
        this.tvTrialDays.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flag value with 0x1 and requests the first
        // rebind, so the underline is applied even if nothing else ever changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 triggers work. setFlags replaces the paint's whole flag set, so
        // UNDERLINE_TEXT_FLAG (8) | ANTI_ALIAS_FLAG (1) leaves exactly 9 and drops any other paint
        // flag, such as strike-through.
        if ((dirtyFlags & 0x1L) != 0) {

                // underlined, anti-aliased text
                this.tvLifetime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                this.tvTrialDays.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
