package analytics

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent

/**
 * Umeng reporting used by the screens: page starts, and events whose single attribute maps the
 * event name to a label.
 */
object EventLogger {
    /** Reports the start of [page]; its end is reported when the user comes back. */
    @JvmStatic
    fun logPage(page: String) {
        MobclickAgent.onPageStart(page)
        Log.d("UMLog", "page start $page")
    }

    /** Sends the event [event] with one attribute: [event] mapped to [label]. */
    @JvmStatic
    fun logEvent(context: Context, event: String, label: String) {
        MobclickAgent.onEventObject(context, event, mapOf(event to label))
    }
}
