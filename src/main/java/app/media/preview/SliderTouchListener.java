/*
 * Pauses the fragment's player when the user starts dragging the slider and starts it when the
 * drag ends, each only if a player exists.
 */
package app.media.preview;

import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;
import com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
   public final MediaPreviewVideoFragment fragment;

   public SliderTouchListener(MediaPreviewVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStartTrackingTouch(Slider slider) {
      MediaPlayer player = fragment.mediaPlayer;
      if (player != null) {
         player.pause();
      }
   }

   @Override
   public final void onStopTrackingTouch(Slider slider) {
      MediaPlayer player = fragment.mediaPlayer;
      if (player != null) {
         // Start is called even if the player was already paused before the drag, so releasing the
         // slider resumes playback.
         player.start();
      }
   }
}
