/*
 * Declares the view fields and the view-model field of the note-detail screen binding, all filled
 * once by its constructor. A concrete subclass must provide setViewModel.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.note.NoteDetailViewModel;
import com.rallevex.lovedays.note.richtext.NoteEditText;
import com.rallevex.utils.view.MaxHeightScrollView;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  public final MaterialButton buttonPin;

  public final MaterialButton buttonEdit;

  public final MaterialButton buttonMore;

  public final MaterialButton buttonColor;

  public final MaterialButton buttonDone;

  public final ConstraintLayout layoutContent;

  public final AppCompatImageView imageCover;

  public final AppCompatImageView imageIcon;

  public final MaxHeightScrollView scrollContent;

  public final RecyclerView recyclerImages;

  public final View viewDivider;

  public final NoteEditText editNote;

  public final AppCompatTextView textDate;

  public final AppCompatTextView textTime;

  public final View viewShadow;

  public final View viewBackground;

  public final View rootView;

  /**
   * Public and not final, unlike the view fields, so it can change after construction.
   */
  public NoteDetailViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name; callers must pass them in this
   * order, with rootView before the buttons.
   */
  public ActivityNoteDetailBinding(Object _bindingComponent, View _root,
      View rootView, MaterialButton buttonPin, MaterialButton buttonEdit,
      MaterialButton buttonMore, MaterialButton buttonColor, MaterialButton buttonDone,
      ConstraintLayout layoutContent, AppCompatImageView imageCover, AppCompatImageView imageIcon,
      MaxHeightScrollView scrollContent, RecyclerView recyclerImages, View viewDivider,
      NoteEditText editNote, AppCompatTextView textDate, AppCompatTextView textTime,
      View viewShadow, View viewBackground) {
    // The 1 is the count of observed local fields given to ViewDataBinding, which leaves room for
    // one LiveData or observable registration.
    super(_bindingComponent, _root, 1);
    this.rootView = rootView;
    this.buttonPin = buttonPin;
    this.buttonEdit = buttonEdit;
    this.buttonMore = buttonMore;
    this.buttonColor = buttonColor;
    this.buttonDone = buttonDone;
    this.layoutContent = layoutContent;
    this.imageCover = imageCover;
    this.imageIcon = imageIcon;
    this.scrollContent = scrollContent;
    this.recyclerImages = recyclerImages;
    this.viewDivider = viewDivider;
    this.editNote = editNote;
    this.textDate = textDate;
    this.textTime = textTime;
    this.viewShadow = viewShadow;
    this.viewBackground = viewBackground;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and bound.
   */
  public abstract void setViewModel(NoteDetailViewModel viewModel);
}
