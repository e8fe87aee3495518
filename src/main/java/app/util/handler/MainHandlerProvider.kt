/*
 * Builds an asynchronous main-thread Handler and wraps it as a coroutine dispatcher when the
 * companion loads. On API 28 and up it calls the static Handler.createAsync; below that it uses
 * the (Looper, Callback, Boolean) constructor with async set to true, falling back to a plain
 * Handler when that constructor is missing.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlerProvider {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread handler when the class loads; a failure is swallowed.
            runCatching { Looper.getMainLooper().createHandler().asCoroutineDispatcher() }.getOrNull()
        }

        @JvmStatic
        fun Looper.createHandler(): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                // Static method, so the receiver argument is null.
                return createAsync(null, this) as Handler
            }
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            } catch (e: NoSuchMethodException) {
                return Handler(this)
            }
            return constructor.newInstance(this, null, true)
        }
    }
}
