/*
 * Declares the button and four text views of an anniversary list item and holds its
 * AnniversaryItem variable; a subclass implements setItem to fill the views.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import anniversary.AnniversaryItem;

public abstract class ItemAnniversaryBinding extends ViewDataBinding {

    /**
     * Holds the last item passed to setItem, which may be null.
     */
    @Nullable
    public AnniversaryItem item;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView daysText;
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * The parameter order nameText, dateText, countText, daysText differs from the field order. A
     * subclass must pass the views in this parameter order, or text lands in the wrong view.
     */
    public ItemAnniversaryBinding(Object _bindingComponent, View _root, MaterialButton button,
        AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView countText,
        AppCompatTextView daysText) {
        // The 0 means no observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.daysText = daysText;
    }
    public abstract void setItem(@Nullable AnniversaryItem item);

}
