/*
 * Runs once the fragment's player is prepared. It rewinds to the start, then resizes the video
 * surface so the surface's width-to-height ratio matches the video's while staying inside the
 * surface's current size. Only one of the two dimensions in the layout params is changed; the
 * other keeps its value.
 */
package app.media.preview;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MediaPreviewVideoFragment fragment;

   public PlaybackPreparedListener(MediaPreviewVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      MediaPreviewVideoFragment fragment = this.fragment;
      player.seekTo(0);
      MediaPlayer widthPlayer = fragment.mediaPlayer;
      Integer widthValue = widthPlayer != null ? widthPlayer.getVideoWidth() : null;
      int videoWidth = widthValue;
      MediaPlayer heightPlayer = fragment.mediaPlayer;
      Integer heightValue = heightPlayer != null ? heightPlayer.getVideoHeight() : null;
      int videoHeight = heightValue;
      int viewWidth = fragment.getBinding().videoSurface.getWidth();
      int viewHeight = fragment.getBinding().videoSurface.getHeight();
      ViewGroup.LayoutParams layoutParams = fragment.getBinding().videoSurface.getLayoutParams();
      // Both ratios are float divisions, so the integer sizes are not truncated before they are
      // compared.
      float videoRatio = (float) videoWidth / videoHeight;
      float viewRatio = (float) viewWidth / viewHeight;
      // Fit the surface to the video's aspect ratio inside the available area
      if (videoRatio > viewRatio) {
         // The video is wider than the view, so the full view width is kept and the height
         // shrinks: a 1920x1080 video in a 1080x1920 view gives 1080 * 1080 / 1920 = 607.
         layoutParams.height = viewWidth * videoHeight / videoWidth;
         fragment.getBinding().videoSurface.setLayoutParams(layoutParams);
      } else if (videoHeight != 0 && videoRatio != viewRatio) {
         // This is integer arithmetic, and the videoHeight check keeps this division from throwing
         // on zero. Equal ratios leave the layout untouched. Example: a 720x1280 video in a
         // 1080x1600 view keeps the height and sets the width to 1600 * 720 / 1280 = 900.
         layoutParams.width = viewHeight * videoWidth / videoHeight;
         fragment.getBinding().videoSurface.setLayoutParams(layoutParams);
      }
   }
}
