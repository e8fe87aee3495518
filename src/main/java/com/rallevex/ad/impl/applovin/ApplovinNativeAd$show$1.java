/*
 * Lifecycle observer whose only override, onDestroy, throws; its other callbacks keep the
 * interface's empty defaults.
 */
package com.rallevex.ad.impl.applovin;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ApplovinNativeAd$show$1 implements DefaultLifecycleObserver {

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
