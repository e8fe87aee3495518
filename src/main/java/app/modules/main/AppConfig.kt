package app.modules.main

/**
 * What the app's ApplicationObserver calls back: [onForeground] runs each time the app returns to
 * the foreground after it went to the background.
 */
class AppConfig {
    var onForeground: (() -> Unit)? = null
}
