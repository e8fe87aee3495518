/*
 * Holds playback state for one video preview. media is the "media" saved-state entry; duration
 * starts at that model's duration, or 0 without one; progress starts at 0 and playing at false.
 * Only media comes from the handle: the three LiveData values are plain and start fresh each time
 * the ViewModel is built.
 */
package com.rallevex.lovedays.media.preview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

public final class MediaPreviewVideoViewModel extends BaseViewModel {
   public final MediaModel media;
   public final MutableLiveData playing;
   public final MutableLiveData duration;
   public final MutableLiveData progress;

   public MediaPreviewVideoViewModel(Application application, SavedStateHandle savedStateHandle) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.media = (MediaModel) savedStateHandle.get("media");
      MediaModel model = (MediaModel) savedStateHandle.get("media");
      long mediaDuration;
      if (model != null) {
         mediaDuration = model.getDuration();
      } else {
         mediaDuration = 0L;
      }

      this.duration = new MutableLiveData(Long.valueOf(mediaDuration));
      this.progress = new MutableLiveData(Long.valueOf(0L));
      this.playing = new MutableLiveData(Boolean.FALSE);
   }
}
