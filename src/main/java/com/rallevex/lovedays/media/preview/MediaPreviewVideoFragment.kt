/*
 * Plays one video from the preview pager on a surface, with a tap overlay and a progress slider.
 * onViewCreated wires the overlay click, the slider listeners, a new MediaPlayer with completion,
 * error and prepared listeners, and a surface callback, and those helper classes are given this
 * fragment. The view model's playing flag is the shared play state: tapping the overlay starts
 * playback when it is not true and calls hideBottomSheet when it is. hideBottomSheet pauses,
 * cancels the pending hideBottomSheetRunnable and tells the parent MediaPreviewBaseActivity to
 * show its back button again.
 */
package com.rallevex.lovedays.media.preview

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentMedaiPreviewVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.media.preview.PlaybackCompletionListener
import app.media.preview.PlaybackErrorListener
import app.media.preview.PlaybackPreparedListener
import app.media.preview.PreviewSurfaceCallback
import app.media.preview.SliderTouchListener
import app.media.preview.SliderValueChangeListener

@AndroidEntryPoint
class MediaPreviewVideoFragment : Hilt_MediaPreviewVideoFragment() {

    val binding: FragmentMedaiPreviewVideoBinding by lazyState()

    val viewModel by viewModels<MediaPreviewVideoViewModel>()

    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var isPlaying = false

    /**
     * Main-looper handler from which hideBottomSheetRunnable is removed when playback is hidden by
     * hand.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun getLayoutId() = R.layout.fragment_medai_preview_video

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.controlsOverlay.setOnClickListener {
            // playing may still be null before it is first set. The == true check treats null as
            // not playing, so the first tap starts playback.
            if (viewModel.playing.value == true) {
                hideBottomSheet()
            } else {
                mediaPlayer?.start()
                viewModel.playing.value = true
            }
        }

        binding.progressSlider.addOnSliderTouchListener(SliderTouchListener(this))
        binding.progressSlider.addOnChangeListener(SliderValueChangeListener(this))

        // Any player left over from an earlier view of this fragment is released before a new one
        // is created.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this))
        mediaPlayer?.setOnErrorListener(PlaybackErrorListener())
        mediaPlayer?.setOnPreparedListener(PlaybackPreparedListener(this))
        binding.videoSurface.holder.addCallback(PreviewSurfaceCallback(this))

    }

    override fun onPause() {
        // hideBottomSheet pauses a playing video, so sound stops when the fragment leaves the
        // foreground.
        hideBottomSheet()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset and then release free the player's native resources when the fragment is
        // destroyed.
        mediaPlayer?.reset()
        mediaPlayer?.release()
    }

    /**
     * End of playback: the player is paused at the end, so the play state follows.
     */
    fun onPlaybackCompleted() {
        viewModel.playing.value = false
    }

    private val hideBottomSheetRunnable = Runnable {
        hideBottomSheet()
    }

    /**
     * Pauses playback, hides the bottom sheet and sets
     * [MediaPreviewBaseViewModel.loading] in the parent activity back to true
     */
    fun hideBottomSheet() {
        // playing must hold a value here. When it is false nothing changes, so repeated calls have
        // no effect.
        if (viewModel.playing.value!! as Boolean) {
            // Cancels a pending auto-hide so that it does not run again after this hide.
            handler.removeCallbacks(hideBottomSheetRunnable)
            mediaPlayer?.pause()
            viewModel.playing.value = false
            binding.overlayView.isVisible = false
            activity?.let {
                (it as MediaPreviewBaseActivity).viewModel.loading.value = true
            }
        }
    }

}
