package com.facebook.ads.internal.api;

import android.content.res.Configuration;

/**
 * Stand-in for Meta Audience Network's internal banner-parent hook (not served by any registry
 * here).
 */
public interface AdViewParentApi {
    void onConfigurationChanged(Configuration newConfig);
}
