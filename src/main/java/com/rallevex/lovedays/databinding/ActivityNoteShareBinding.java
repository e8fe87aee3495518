/*
 * Declares the views of the note share layout as final fields, each assigned once in the
 * constructor, and holds the NoteModel that an implementation of setViewModel binds into them.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import model.NoteModel;

public abstract class ActivityNoteShareBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final CardView cardView;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageViewFirst;

  public final AppCompatImageView imageViewSecond;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textViewFirst;

  public final AppCompatTextView textViewSecond;

  public final AppCompatTextView textViewThird;

  /**
   * Set by setViewModel implementations; it is a plain NoteModel rather than LiveData.
   */
  public NoteModel mViewModel;

  public ActivityNoteShareBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton, CardView cardView,
      FrameLayout frameLayout, AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      RecyclerView recyclerView, AppCompatTextView textViewFirst, AppCompatTextView textViewSecond,
      AppCompatTextView textViewThird) {
    // Passes zero observed local fields, so no change to a model field can trigger a rebind; the
    // views refresh only when setViewModel is called again.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.recyclerView = recyclerView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  /**
   * Implementations store the model and schedule a rebind that copies its fields into the views.
   */
  public abstract void setViewModel(NoteModel viewModel);
}
