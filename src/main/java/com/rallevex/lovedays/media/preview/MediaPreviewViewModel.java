/*
 * Exposes the "medias" entry of SavedStateHandle as LiveData; values set on it are stored back in
 * the handle, and it holds null until the key is set.
 */
package com.rallevex.lovedays.media.preview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

public class MediaPreviewViewModel extends BaseViewModel {
   public final MutableLiveData medias;

   public MediaPreviewViewModel(Application application, SavedStateHandle savedStateHandle) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.medias = savedStateHandle.getLiveData("medias");
   }
}
