/*
 * References the views of the move-to-album picker: four buttons, a progress bar, the list, the
 * toolbar and its title. The protected constructor stores each view once for a subclass. Nothing
 * is observed, so the calling code updates these views itself.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Screen that picks files to move to another album. There are no layout variables.
 */
public abstract class ActivityMoveSelectBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;
    public final MaterialButton firstButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialButton secondButton;
    public final AppCompatTextView title;
    public final View toolbar;

    /**
     * Four MaterialButtons arrive in a row (action, first, second, cancel). A reordered call still
     * compiles but binds the wrong buttons.
     */
    protected ActivityMoveSelectBinding(Object bindingComponent, View root, MaterialButton actionButton, MaterialButton firstButton, MaterialButton secondButton, MaterialButton cancelButton, ProgressBar progressBar, RecyclerView recyclerView, View toolbar, AppCompatTextView title) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.title = title;
    }
}
