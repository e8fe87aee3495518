/*
 * Keeps a window in immersive full-screen mode by watching system UI visibility changes on its
 * decor view and hiding the status and navigation bars again whenever the full-screen flag is
 * cleared.
 */
package app.ad2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  public final View decorView;

  public SystemUiVisibilityListener(View decorView) {
    this.decorView = decorView;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    View decorView = this.decorView;
    // Fails at once if the listener was built with a null decor view.
    Intrinsics.checkNotNullParameter(decorView, "$decorView");
    // Hide the system bars again as soon as they become visible.
    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
      // With sticky immersive mode a swipe shows the bars only briefly. A change that keeps
      // FULLSCREEN set is ignored, so applying the flags again does not loop.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }
}
