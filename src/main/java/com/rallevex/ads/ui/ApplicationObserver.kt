/*
 * Forwards lifecycle stop and start events to the optional handlers set on a LifecycleCallbacks,
 * firing onResume only on a start that follows a stop.
 */
package com.rallevex.ads.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.main.ads.lifecycle.LifecycleCallbacks

class ApplicationObserver(
    callback: LifecycleCallbacks.() -> Unit
) : LifecycleObserver {
    val callbacks = LifecycleCallbacks().apply {
        callback.invoke(this)
    }
    var wasStopped = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackGround() {
        wasStopped = true
        callbacks.onStop?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // onResume only fires when returning from the background
        if (wasStopped) {
            callbacks.onResume?.invoke()
            wasStopped = false
        }
        // onStart fires on every start, after onResume whenever both fire.
        callbacks.onStart?.invoke()
    }
}
