/*
 * Base type for the video-preview layout binding. It exposes nine views as final fields and keeps
 * a MediaPreviewVideoViewModel in mViewModel. The 3 passed to the super constructor is the number
 * of local observable slots; the implementation uses them for duration, playing and progress.
 * setViewModel is abstract, so the implementation records the change and schedules its own pass.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.media.preview.MediaPreviewVideoViewModel;

public abstract class FragmentMedaiPreviewVideoBinding extends ViewDataBinding {
    public FragmentMedaiPreviewVideoBinding(Object _bindingComponent, View _root
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.button.MaterialButton playButton
        , androidx.appcompat.widget.AppCompatImageView thumbnailView
        , com.google.android.material.slider.Slider progressSlider
        , android.view.SurfaceView videoSurface
        , androidx.appcompat.widget.AppCompatTextView currentTimeText
        , androidx.appcompat.widget.AppCompatTextView durationText
        , android.view.View controlsOverlay
    ) {
        super(_bindingComponent, _root, 3);
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.thumbnailView = thumbnailView;
        this.progressSlider = progressSlider;
        this.videoSurface = videoSurface;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.controlsOverlay = controlsOverlay;
    }

    public final android.view.View overlayView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.button.MaterialButton playButton;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    public final com.google.android.material.slider.Slider progressSlider;
    public final android.view.SurfaceView videoSurface;
    public final androidx.appcompat.widget.AppCompatTextView currentTimeText;
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    public final android.view.View controlsOverlay;
    /**
     * The implementation writes this field only in setViewModel. When it is null, the time texts
     * fall back to 0 and the thumbnail is shown.
     */
    public MediaPreviewVideoViewModel mViewModel;

    public abstract void setViewModel(MediaPreviewVideoViewModel viewModel);
}
