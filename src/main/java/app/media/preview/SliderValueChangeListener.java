/*
 * Maps slider positions to playback time. Every change updates the view model's progress, and only
 * changes made by the user also seek the fragment's player.
 */
package app.media.preview;

import android.media.MediaPlayer;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.slider.Slider;
import com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment;


public final class SliderValueChangeListener implements Slider.OnChangeListener {
   public final MediaPreviewVideoFragment fragment;

   public SliderValueChangeListener(MediaPreviewVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      MediaPreviewVideoFragment fragment = this.fragment;
      MutableLiveData currentPosition = fragment.getViewModel().progress;
      MediaPlayer player = fragment.mediaPlayer;
      // The value is treated as a fraction of the duration in milliseconds: 0.25 on a 60000 ms
      // clip gives 15000. With no player the factor is 1, so progress equals the raw value.
      currentPosition.setValue((long) ((player != null ? player.getDuration() : 1) * value));
      // Programmatic updates skip seeking, so setting the slider from the playback position does
      // not move the player again.
      if (fromUser) {
         // API 26 and above seek with a long position and a seek mode; older releases
         // use the int overload.
         if (Build.VERSION.SDK_INT >= 26) {
            MediaPlayer seekPlayer = fragment.mediaPlayer;
            if (seekPlayer != null) {
               // SEEK_CLOSEST lands on the frame nearest the time, not on the nearest sync frame.
               seekPlayer.seekTo((long) (value * seekPlayer.getDuration()), MediaPlayer.SEEK_CLOSEST);
            }
         } else {
            MediaPlayer seekPlayer = fragment.mediaPlayer;
            if (seekPlayer != null) {
               seekPlayer.seekTo((int) (value * seekPlayer.getDuration()));
            }
         }
      }
   }
}
