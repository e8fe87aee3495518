/*
 * Declares the views of one note entry: a delete button, a content layout, left and right icons, a
 * horizontal image list and two texts. It also holds the NoteModel that a subclass binds into
 * these views. The subclass's setItem stores the note and schedules a rebind, and the content
 * layout and image list are handed over for callers to fill.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.utils.view.HorizontalRecyclerView;

import model.NoteModel;

public abstract class ItemNoteItemBinding extends ViewDataBinding {
  public NoteModel mItem;

  public final MaterialButton deleteButton;

  public final LinearLayout contentLayout;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final HorizontalRecyclerView imageList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public ItemNoteItemBinding(Object _bindingComponent, View _root,
      MaterialButton deleteButton, LinearLayout contentLayout, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, HorizontalRecyclerView imageList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.imageList = imageList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(NoteModel item);
}
