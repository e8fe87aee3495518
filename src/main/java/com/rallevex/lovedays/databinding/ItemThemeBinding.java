/*
 * Abstract base for a theme list item binding: it holds the check icon, an icon view and a
 * shapeable image, plus the ThemeModel last passed to setTheme, which the generated subclass reads
 * when it rebinds.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.lovedays.brivavik.model.ThemeModel;

public abstract class ItemThemeBinding extends ViewDataBinding {
    public final AppCompatImageView checkIcon;
    public final AppCompatImageView iconView;
    public ThemeModel theme;
    public final ShapeableImageView themeImage;

    public abstract void setTheme(ThemeModel themeModel);

    public ItemThemeBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ShapeableImageView shapeableImageView) {
        super(obj, view, 0);
        this.checkIcon = appCompatImageView;
        this.iconView = appCompatImageView2;
        this.themeImage = shapeableImageView;
    }
}
