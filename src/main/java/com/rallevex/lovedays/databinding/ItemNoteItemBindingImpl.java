/*
 * Binds one NoteModel onto a note entry row. setItem stores the note, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings runs when either bit is set and reads the
 * note's weather, mood, content, title and picture. From these it fills two icons, two texts and
 * the delete button's visibility. The content layout, a content view and the image list are mapped
 * by id only and get no bound values here.
 */
package com.rallevex.lovedays.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rallevex.lovedays.R;

import expression.ContentStyle;
import expression.StyleInfo;
import expression.FooterStyle;

import com.google.android.material.button.MaterialButton;
import com.rallevex.utils.view.HorizontalRecyclerView;

import binding.BindingAdapters;

import model.NoteModel;

public class ItemNoteItemBindingImpl extends ItemNoteItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 6 to 9, while slots 0 to 5 hold the layout's tagged views,
        // with the FrameLayout root at 0.
        sViewsWithIds.put(com.rallevex.lovedays.R.id.delete_button_layout, 6);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.content_layout, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(com.rallevex.lovedays.R.id.image_list, 9);
    }
    /**
     * The root FrameLayout from slot 0 is kept so its tag can be cleared; no value is bound to it.
     */
    public final FrameLayout mboundView0;

    public ItemNoteItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots in all, matching the highest mapped index of 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemNoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (HorizontalRecyclerView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 12 sets the note. Id 7 is accepted and only cast, so passing a non-Boolean value
        // still throws, and any other id returns false.
        if (12 == variableId) {
            setItem((NoteModel) variable);
        }
        else if (7 == variableId) {
            // accepted as a Boolean but not bound in this layout
            Boolean deletable = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(NoteModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        FooterStyle itemFooter = null;
        boolean itemDeletable = false;
        NoteModel item = mItem;
        ContentStyle itemContent = null;
        String itemSubtitle = null;
        String itemTitle = null;
        StyleInfo footerRightIcon = null;
        int footerRightIconIconRes = 0;
        StyleInfo contentLeftIcon = null;
        int contentLeftIconIconRes = 0;
        int itemDeletableViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the item bit or the full-invalidate bit. With a null item every local keeps
        // its default, so the button is hidden, both icons get resource 0 and both texts get null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.weather
                    itemFooter = item.weather;
                    // read item.content
                    itemSubtitle = item.content;
                    // read item.mood
                    itemContent = item.mood;
                    // The picture toggle shows only for a note that has pictures
                    itemDeletable = item.picture.length() > 0;
                    // read item.title
                    itemTitle = item.title;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemDeletable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Each level of the icon chain is null-checked, so a note without weather, or
                // weather without info, leaves the right icon at resource 0. The mood chain below
                // works the same way for the left icon.
                if (itemFooter != null) {
                    // read item.footer.rightIcon
                    footerRightIcon = itemFooter.info;
                }

                if (itemContent != null) {
                    // read item.content.leftIcon
                    contentLeftIcon = itemContent.info;
                }
                // read item.deletable ? View.VISIBLE : View.GONE
                itemDeletableViewVISIBLEViewGONE = ((itemDeletable) ? (View.VISIBLE) : (View.GONE));

                if (footerRightIcon != null) {
                    // read item.footer.rightIcon.iconRes
                    footerRightIconIconRes = footerRightIcon.iconRes;
                }
                if (contentLeftIcon != null) {
                    // read item.content.leftIcon.iconRes
                    contentLeftIconIconRes = contentLeftIcon.iconRes;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.deleteButton.setVisibility(itemDeletableViewVISIBLEViewGONE);
            // The left icon comes from the mood's info and the right icon from the weather's info.
            BindingAdapters.setImageResourceId(this.leftIcon, contentLeftIconIconRes);
            BindingAdapters.setImageResourceId(this.rightIcon, footerRightIconIconRes);
            BindingAdapters.setHtmlText(this.titleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
