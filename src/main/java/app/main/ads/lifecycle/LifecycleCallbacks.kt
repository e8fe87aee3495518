package app.main.ads.lifecycle

/**
 * Handlers that ApplicationObserver calls on the process lifecycle: [onStop] when the app goes to
 * the background, [onResume] when it comes back, [onStart] on every start.
 */
class LifecycleCallbacks {
    var onStop: (() -> Unit)? = null
    var onResume: (() -> Unit)? = null
    var onStart: (() -> Unit)? = null
}
