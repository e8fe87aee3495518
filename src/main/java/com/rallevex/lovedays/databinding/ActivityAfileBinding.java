/*
 * Gives the album file list screen typed, final references to its views. A subclass passes each
 * view into the protected constructor. The constructor hands the root and binding component up to
 * ViewDataBinding and stores every other view once. No field is reassigned afterwards, so each
 * reference stays the same view for the binding's whole life.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Album file list screen: toolbar buttons, list, add button and loading bar. There are no layout variables.
 */
public abstract class ActivityAfileBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public final MaterialButton backButton;
    public final FloatingActionButton floatingButton;
    public final AppCompatTextView headerText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final View toolbar;

    /**
     * The parameters come in a different order from the alphabetical fields, so a call must match
     * this signature exactly. Swapping two adjacent arguments of the same type, such as backButton
     * and addButton, or titleText and subtitleText, still compiles but wires the wrong view.
     */
    protected ActivityAfileBinding(Object bindingComponent, View root, MaterialButton backButton, MaterialButton addButton, ConstraintLayout rootLayout, AppCompatTextView titleText, FloatingActionButton floatingButton, ProgressBar progressBar, RecyclerView recyclerView, View toolbar, AppCompatTextView subtitleText, AppCompatTextView headerText) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.floatingButton = floatingButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
    }
}
