/*
 * Shared preview state restored from SavedStateHandle. loading starts as true, and position comes
 * from the "position" entry, or 0 when that entry is absent. media is the handle's live "media"
 * entry, so values set on it are written back into saved state.
 */
package com.rallevex.lovedays.media.preview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

public class MediaPreviewBaseViewModel extends BaseViewModel {
   public final MutableLiveData loading;
   public final MutableLiveData media;
   public int position;

   public MediaPreviewBaseViewModel(Application application, SavedStateHandle savedStateHandle) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.loading = new MutableLiveData(Boolean.TRUE);
      Integer savedPosition = (Integer) savedStateHandle.get("position");
      this.position = savedPosition != null ? savedPosition.intValue() : 0;
      this.media = savedStateHandle.getLiveData("media");
   }
}
