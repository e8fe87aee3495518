/*
 * Starts loading the preview video once its drawing surface exists. On each surface creation it
 * attaches the fragment's player to the new holder. If the media uri can be opened, it either
 * rewinds a player that already has its source, or sets the source and scaling mode and starts
 * asynchronous preparation; otherwise it shows the thumbnail view. The fragment's isPlaying flag
 * is shared state that marks a source as already set, and surface changes and destruction are
 * ignored.
 */
package app.media.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.media.preview.MediaPreviewVideoFragment;

import java.io.IOException;

import app.util2.JsonObjectMapper;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
   public final MediaPreviewVideoFragment fragment;

   public PreviewSurfaceCallback(MediaPreviewVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      MediaPreviewVideoFragment fragment = this.fragment;
      MediaPlayer player = fragment.mediaPlayer;
      if (player != null) {
         // A recreated surface comes with a new holder, so the display is attached again every
         // time.
         player.setDisplay(holder);
      }
      MediaModel mediaModel = fragment.getViewModel().media;
      String uri = mediaModel.getUri();
      Context context = fragment.requireContext();
      // An inaccessible uri shows the empty tip instead of loading.
      if (JsonObjectMapper.canOpenPath(context, uri)) {
         // A player whose source was set earlier is only rewound, because MediaPlayer accepts
         // setDataSource only in its idle state.
         if (fragment.isPlaying) {
            MediaPlayer seekPlayer = fragment.mediaPlayer;
            if (seekPlayer != null) {
               seekPlayer.seekTo(0);
            }
         } else {
            // The flag is raised before the source is set, so a second surface creation cannot set
            // the source twice.
            fragment.isPlaying = true;
            MediaModel currentModel = fragment.getViewModel().media;
            String path;
            if (currentModel != null) {
               path = currentModel.getUri();
            } else {
               path = null;
            }
            Log.e("test", "Path:" + path);
            try {
               MediaPlayer sourcePlayer = fragment.mediaPlayer;
               if (sourcePlayer != null) {
                  sourcePlayer.setDataSource(fragment.requireContext(), Uri.parse(path));
               }
               MediaPlayer scalingPlayer = fragment.mediaPlayer;
               if (scalingPlayer != null) {
                  scalingPlayer.setVideoScalingMode(1);
               }
            } catch (IOException e) {
               // Clearing the flag lets a later surface creation try loading again after a failed
               // setDataSource.
               fragment.isPlaying = false;
               e.printStackTrace();
               return;
            }
            MediaPlayer preparePlayer = fragment.mediaPlayer;
            if (preparePlayer != null) {
               // Preparation finishes in the background and is reported through the player's
               // prepared callback, not here.
               preparePlayer.prepareAsync();
            }
         }
      } else {
         View emptyTip = fragment.getBinding().thumbnailView;
         emptyTip.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
   }
}
