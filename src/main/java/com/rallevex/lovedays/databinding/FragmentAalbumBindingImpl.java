/*
 * Binds the FragmentAalbum layout by collecting six slots with mapBindings and passing five of
 * them to the base fields; slot 2, a text view, is only cast. The root layout's tag is cleared and
 * the binding is attached to the root. invalidateAll then sets a dirty bit, and the pass that
 * follows only clears it again.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.lovedays.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentAalbumBindingImpl extends FragmentAalbumBinding  {

    /**
     * Entries mix R.id constants and literal ids; each value is the slot the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362998, 2);
        sViewsWithIds.put(2131362729, 3);
        sViewsWithIds.put(2131362212, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public FragmentAalbumBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAalbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view keyed by R.id.toolbar, slot 1, goes to overlayView and is cast only to View, so
        // any view type fits there.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[4]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        // view that is bound without a field of its own
        AppCompatTextView headerText = (AppCompatTextView) bindings[2];
        // rootLayout was already assigned by the base constructor, so it can be used here.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
