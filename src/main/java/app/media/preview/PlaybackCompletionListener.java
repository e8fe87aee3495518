/*
 * Forwards the media player's end-of-playback event to the preview fragment that was passed in at
 * construction, by calling its onPlaybackCompleted method.
 */
package app.media.preview;

import android.media.MediaPlayer;

import com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   public final MediaPreviewVideoFragment fragment;

   public PlaybackCompletionListener(MediaPreviewVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      MediaPreviewVideoFragment fragment = this.fragment;
      fragment.onPlaybackCompleted();
   }
}
