/*
 * References one timeline row of the album files: date and year labels with their markers, a
 * nested RecyclerView for the row's files, and the FilesModel the row binds. The subclass stores
 * each view once. The model is set through the subclass's setItem, and the public field is null
 * until then.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.model.FilesModel;

/**
 * One timeline row of the album files: date and year labels with their markers, and the row's
 * files in a nested list. The variable is the row's FilesModel.
 */
public abstract class ItemAfilesBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View dateMarker;
    public final AppCompatTextView dateText;
    public final AppCompatTextView dayText;
    public final RecyclerView recyclerView;
    public final View v3;
    public final AppCompatTextView weekdayText;
    public final View yearLine;
    public final View yearMarker;
    public final AppCompatTextView yearText;

    @Nullable
    public FilesModel item;

    /**
     * Several arguments of the same type sit next to each other: yearMarker and yearLine;
     * yearText, dayText, weekdayText and dateText; v3 and dateMarker. Their order at the call site
     * must match this signature.
     */
    protected ItemAfilesBinding(Object bindingComponent, View root, ConstraintLayout container, View yearMarker, View yearLine, RecyclerView recyclerView, AppCompatTextView yearText, AppCompatTextView dayText, AppCompatTextView weekdayText, AppCompatTextView dateText, View v3, View dateMarker) {
        // No observable fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.yearMarker = yearMarker;
        this.yearLine = yearLine;
        this.recyclerView = recyclerView;
        this.yearText = yearText;
        this.dayText = dayText;
        this.weekdayText = weekdayText;
        this.dateText = dateText;
        this.v3 = v3;
        this.dateMarker = dateMarker;
    }

    /**
     * Accepts null, as the field's annotation allows.
     */
    public abstract void setItem(@Nullable FilesModel item);
}
