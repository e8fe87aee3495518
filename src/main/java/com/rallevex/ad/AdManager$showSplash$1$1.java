package com.rallevex.ad;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Ref;

/**
 * Observer added by showSplash to the activity: when the activity is destroyed it drops the
 * error reporter, so a late load error does not reach a dead screen.
 */
public final class AdManager$showSplash$1$1 implements DefaultLifecycleObserver {
    public final Ref.ObjectRef<?> errorRef;

    public AdManager$showSplash$1$1(Ref.ObjectRef<?> errorRef) {
        this.errorRef = errorRef;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        errorRef.element = null;
    }
}
