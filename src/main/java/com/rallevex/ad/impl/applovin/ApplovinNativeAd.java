/*
 * Ad view holder that observes a lifecycle and keeps one public ready callback.
 */
package com.rallevex.ad.impl.applovin;

import androidx.lifecycle.DefaultLifecycleObserver;

import ads.flow.AdViewHolder;

import kotlin.jvm.functions.Function1;

public final class ApplovinNativeAd extends AdViewHolder implements DefaultLifecycleObserver {

    public Function1 readyCallback;
}
