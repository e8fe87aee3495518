/*
 * Base type for the note screen binding. It holds nine views as final fields and keeps a
 * NoteViewModel in mViewModel. Among the views are a RecyclerView of notes, an empty view, add and
 * delete floating buttons, and a checkbox with confirm and cancel buttons. setViewModel is
 * abstract, so the implementation decides how the new value is recorded and bound.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.note.NoteViewModel;

public abstract class FragmentNoteBinding extends ViewDataBinding {
    public FragmentNoteBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton addFab
        , com.google.android.material.floatingactionbutton.FloatingActionButton deleteFab
        , androidx.recyclerview.widget.RecyclerView notesList
        , android.view.View emptyView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // The 6 is the number of local observable slots the implementation may register with
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 6);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.addFab = addFab;
        this.deleteFab = deleteFab;
        this.notesList = notesList;
        this.emptyView = emptyView;
        this.titleText = titleText;
    }

    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addFab;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton deleteFab;
    public final androidx.recyclerview.widget.RecyclerView notesList;
    public final android.view.View emptyView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Stores the value handed to setViewModel. Nothing in this base type assigns it, so it starts
     * as null.
     */
    public NoteViewModel mViewModel;

    public abstract void setViewModel(NoteViewModel viewModel);
}
