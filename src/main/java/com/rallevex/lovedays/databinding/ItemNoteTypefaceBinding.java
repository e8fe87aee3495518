/*
 * Declares a font choice row with a preview image, a check icon and a linear progress bar, plus
 * the Font that a subclass binds into them. The subclass implements setFont to store the font and
 * schedule a rebind that updates the icons and the progress.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rallevex.lovedays.utils.font.Font;

public abstract class ItemNoteTypefaceBinding extends ViewDataBinding {
  public Font mFont;

  public final ShapeableImageView previewImage;

  public final AppCompatImageView checkIcon;

  public final LinearProgressIndicator progressBar;

  public ItemNoteTypefaceBinding(Object _bindingComponent, View _root,
      ShapeableImageView previewImage, AppCompatImageView checkIcon,
      LinearProgressIndicator progressBar) {
    super(_bindingComponent, _root, 0);
    this.previewImage = previewImage;
    this.checkIcon = checkIcon;
    this.progressBar = progressBar;
  }

  public abstract void setFont(Font font);
}
