/*
 * References the new-note editor's views and the NewNoteViewModel bound to them. A subclass passes
 * in twenty-three views, and each is stored once. The subclass's setViewModel is the setter for
 * the model. The views include a NoteEditText body, a separate AppCompatEditText, a
 * DragRecyclerview of pictures, a plain RecyclerView of fonts and a RangeSlider for the font size.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.rallevex.lovedays.note.NewNoteViewModel;
import com.rallevex.lovedays.note.richtext.NoteEditText;
import com.rallevex.utils.view.DragRecyclerview;

/**
 * New-note editor: title and rich-text body, picture list, font controls and the save and
 * cancel buttons. The variable is the NewNoteViewModel.
 */
public abstract class ActivityNewNoteBinding extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final MaterialButton cancel;
    public final ConstraintLayout content;
    public final MaterialButton done;
    public final NoteEditText editor;
    public final View edittextControl;
    public final Flow flowEditPic;
    public final AppCompatImageView ivHideControl;
    public final AppCompatImageView ivPic;
    public final AppCompatImageView ivTextAttribute;
    public final AppCompatEditText noteEdit;
    public final AppCompatImageView pictureLeft;
    public final AppCompatImageView pictureRight;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvFonts;
    /**
     * rvPics is a DragRecyclerview, while rvFonts below is a plain RecyclerView.
     */
    public final DragRecyclerview rvPics;
    public final RangeSlider sliderFontSize;
    public final View toolbar;
    public final AppCompatTextView tvTip;
    public final View vContentBottom;
    public final View viewShadow;
    public final View vLine;
    public final AppCompatTextView word;

    /**
     * This field is not set in the constructor, so it is null until a model is assigned.
     */
    public NewNoteViewModel viewModel;

    /**
     * The twenty-three views arrive in an order unlike the field order. Several neighbours share a
     * type: cancel and done, and the five AppCompatImageViews from ivTextAttribute through
     * pictureRight. A swap among them compiles silently, so the call site alone keeps them right.
     */
    protected ActivityNewNoteBinding(Object bindingComponent, View root, MaterialButton cancel, MaterialButton done, ConstraintLayout rootLayout, ConstraintLayout content, NoteEditText editor, AppCompatEditText noteEdit, Flow flowEditPic, AppCompatImageView ivTextAttribute, AppCompatImageView pictureLeft, AppCompatImageView ivPic, AppCompatImageView ivHideControl, AppCompatImageView pictureRight, DragRecyclerview rvPics, View vLine, RecyclerView rvFonts, RangeSlider sliderFontSize, View toolbar, AppCompatTextView word, MaterialButton btnSave, View vContentBottom, View edittextControl, View viewShadow, AppCompatTextView tvTip) {
        // Two observed LiveData: canSave and noteLiveData.
        super(bindingComponent, root, 2);
        this.cancel = cancel;
        this.done = done;
        this.rootLayout = rootLayout;
        this.content = content;
        // editor is the NoteEditText body. It is a different view from noteEdit, a plain
        // AppCompatEditText, even though both take text.
        this.editor = editor;
        this.noteEdit = noteEdit;
        this.flowEditPic = flowEditPic;
        this.ivTextAttribute = ivTextAttribute;
        this.pictureLeft = pictureLeft;
        this.ivPic = ivPic;
        this.ivHideControl = ivHideControl;
        this.pictureRight = pictureRight;
        this.rvPics = rvPics;
        this.vLine = vLine;
        this.rvFonts = rvFonts;
        this.sliderFontSize = sliderFontSize;
        this.toolbar = toolbar;
        this.word = word;
        this.btnSave = btnSave;
        this.vContentBottom = vContentBottom;
        this.edittextControl = edittextControl;
        this.viewShadow = viewShadow;
        this.tvTip = tvTip;
    }

    /**
     * The subclass implements this, and it is the setter through which a NewNoteViewModel reaches
     * the layout.
     */
    public abstract void setViewModel(NewNoteViewModel viewModel);
}
