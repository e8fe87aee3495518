/*
 * Dispatches one callback object over several roles picked by mode: ad show results (0, 1),
 * permission outcomes (2 to 6) and exception copying (any other mode). invoke casts its argument
 * to the type the mode expects, so a mismatched argument throws ClassCastException. Modes 2 to 6
 * dereference callback with !!, so they need a non-null callback.
 */
package ads.flow

import logging.DebugFlags
import logging.Logger
import callback.PermissionCallbacks
import permission.state.PermissionStatus

class AdResultCallback(
    val mode: Int,
    val callback: ((Any?) -> Any?)?
) : Function1<Any?, Any?> {

    fun onAdResult(result: AdShowResult) {
        when (mode) {
            0 -> {
                val msg = "showInterstitial: result == $result"
                if (DebugFlags.logEnabled) {
                    Logger.info(msg)
                }
                callback?.invoke(result)
                // The flag is cleared after the callback in both branches, so it stays set while
                // the callback runs.
                AdManager.interstitialShowing = false
            }
            else -> {
                val msg = "showSplash: result == $result"
                if (DebugFlags.logEnabled) {
                    Logger.info(msg)
                }
                callback?.invoke(result)
                AdManager.interstitialShowing = false
            }
        }
    }

    fun onPermissionStatus(status: PermissionStatus) {
        // Both branches pass true only for DONE1; any other status gives false.
        when (mode) {
            2 -> callback!!.invoke(status == PermissionStatus.DONE1)
            else -> if (status == PermissionStatus.DONE1) {
                callback!!.invoke(true)
            } else {
                callback!!.invoke(false)
            }
        }
    }

    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> onAdResult(it as AdShowResult)
            1 -> onAdResult(it as AdShowResult)
            2 -> onPermissionStatus(it as PermissionStatus)
            3 -> {
                it as Boolean
                // The callback fills in a fresh PermissionCallbacks, and its onAllGranted handler,
                // if set, is then fired with true.
                val callbacks = PermissionCallbacks()
                callback!!.invoke(callbacks)
                callbacks.onAllGranted?.invoke(true)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = it as Array<String>
                val callbacks = PermissionCallbacks()
                callback!!.invoke(callbacks)
                callbacks.onPermissionDenied?.invoke(permissions)
            }
            5 -> onPermissionStatus(it as PermissionStatus)
            6 -> {
                val callbacks = it as PermissionCallbacks
                // Stores the callback as the handler instead of calling it now.
                callbacks.onAllGranted = callback
            }
            else -> {
                val e = it as Throwable
                // Keeps the copied exception only if it carries the original message
                return runCatching {
                    // A null callback, a non-Throwable result or any exception makes runCatching
                    // yield null.
                    val copy = callback!!.invoke(e) as Throwable
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                }.getOrNull()
            }
        }
        return Unit
    }
}
