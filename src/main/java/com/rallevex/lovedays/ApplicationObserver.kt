/*
 * Builds an AppConfig from the given receiver lambda, then watches lifecycle events and calls its
 * onForeground callback whenever a start follows a stop.
 */
package com.rallevex.lovedays

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.modules.main.AppConfig

class ApplicationObserver(callback: AppConfig.() -> Unit) : LifecycleObserver {
    private val config: AppConfig = AppConfig().apply(callback)

    private var inBackground = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackGround() {
        inBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Without this flag the first ON_START after creation would also fire the callback. A null
        // onForeground is simply skipped.
        if (inBackground) {
            inBackground = false
            config.onForeground?.invoke()
        }
    }
}
