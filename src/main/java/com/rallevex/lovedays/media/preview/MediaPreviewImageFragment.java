/*
 * Shows one image taken from the "media" fragment argument. onViewCreated resets the binding state
 * and binds it to the view lifecycle. When JsonObjectMapper.canOpenPath accepts the media uri,
 * Glide loads it into the photo view; otherwise the counterText view is revealed as an empty tip.
 */
package com.rallevex.lovedays.media.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util2.JsonObjectMapper;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.rallevex.lovedays.databinding.FragmentMedaiPreviewImageBinding;
import com.rallevex.lovedays.media.model.MediaModel;

import kotlin.Lazy;

import kotlinx.coroutines.GlobalScope;

public final class MediaPreviewImageFragment extends Hilt_MediaPreviewImageFragment {
   public static final int DEFAULT_POSITION;
   public final Lazy bindingLazy = this.lazyState();

   static {
      DEFAULT_POSITION = 0;
   }

   /**
    * The Kotlin Lazy creates the binding on first access and returns that same instance
    * afterwards.
    */
   public final FragmentMedaiPreviewImageBinding getBinding() {
      return (FragmentMedaiPreviewImageBinding) this.bindingLazy.getValue();
   }

   @Override
   public final int getLayoutId() {
      return 2131558543;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentMedaiPreviewImageBinding binding = this.getBinding();
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         MediaModel argumentMedia = (MediaModel) arguments.getParcelable("media");
      }

      binding.resetState();
      this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
      Bundle mediaArguments = this.getArguments();
      MediaModel media;
      if (mediaArguments != null) {
         media = (MediaModel) mediaArguments.getParcelable("media");
      } else {
         media = null;
      }

      GlobalScope options = GlobalScope.INSTANCE;
      // A fragment built without the "media" argument throws here; MediaPreviewAdapter sets that
      // argument in both of its branches.
      Intrinsics.checkNotNull(media);
      String path = media.getUri();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      if (JsonObjectMapper.canOpenPath(context, path)) {
         Glide.with(this.getBinding().photoView).load(media.getUri()).into(this.getBinding().photoView);
      } else {
         View emptyTip = this.getBinding().counterText;
         Intrinsics.checkNotNullExpressionValue(emptyTip, "emptyTip");
         emptyTip.setVisibility(View.VISIBLE);
      }

      // Taps on the photo go to a shared click listener with code 10.
      this.getBinding().photoView.setOnClickListener(new androidx.navigation.SharedClickListener(this, 10));
   }
}
