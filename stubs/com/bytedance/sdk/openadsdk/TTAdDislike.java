package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for CSJ's dislike dialog callback holder (not served by any registry here).
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
