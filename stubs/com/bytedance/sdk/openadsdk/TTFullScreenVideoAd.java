package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for CSJ's full-screen video ad (not served by any registry here); the stand-in never
 * makes one.
 */
public interface TTFullScreenVideoAd {
    int getInteractionType();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
