/*
 * Builds a shared dependency chosen by kind: a main-thread coroutine scope with a SupervisorJob
 * (0, 1), a main-looper Handler (15) or an OkHttp client (16). Every other kind returns Unit after
 * trackPageEnd, and only kinds 13 and 14 use it to report a page end to Umeng. Each invoke builds
 * a new object, so callers that need one instance must keep it. The companion holds one factory
 * per kind.
 */
package ads.flow

import analytics.PageTracker
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

class DependencyFactory(val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // SupervisorJob keeps one failed child from cancelling the scope's other children.
            0, 1    -> CoroutineScope(SupervisorJob() + Dispatchers.Main)
            15      -> {
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper)
            }
            16      -> OkHttpClient.Builder().build()
            else    -> {
                trackPageEnd()
                Unit
            }
        }
    }

    // Reports the end of a page to Umeng once, unless it was the last page already ended.
    fun trackPageEnd() {
        when (kind) {
            13 -> {
                // Comparing with PageTracker.lastEndedPage suppresses back-to-back reports:
                // invoking kind 13 twice sends one onPageEnd until another page is recorded there.
                if (PageTracker.lastEndedPage != "\u9009\u62e9\u65e5\u671f\u9875") {
                    PageTracker.lastEndedPage = "\u9009\u62e9\u65e5\u671f\u9875"
                    MobclickAgent.onPageEnd("\u9009\u62e9\u65e5\u671f\u9875")
                    Log.d("UMLog", "page end " + "\u9009\u62e9\u65e5\u671f\u9875")
                    // Set only when a report was actually sent.
                    PageTracker.pageEndReported = true
                }
            }
            14 -> {
                if (PageTracker.lastEndedPage != "\u66f4\u6539\u65e5\u671f") {
                    PageTracker.lastEndedPage = "\u66f4\u6539\u65e5\u671f"
                    MobclickAgent.onPageEnd("\u66f4\u6539\u65e5\u671f")
                    Log.d("UMLog", "page end " + "\u66f4\u6539\u65e5\u671f")
                    PageTracker.pageEndReported = true
                }
            }
            else -> return
        }
    }

    companion object {
        @JvmField val MAIN_SCOPE = DependencyFactory(0)
        @JvmField val SECOND_MAIN_SCOPE = DependencyFactory(1)
        /**
         * Kinds 2 to 12 produce Unit and report nothing.
         */
        @JvmField val NO_OP_KIND_2 = DependencyFactory(2)
        @JvmField val NO_OP_KIND_3 = DependencyFactory(3)
        @JvmField val NO_OP_KIND_4 = DependencyFactory(4)
        @JvmField val NO_OP_KIND_5 = DependencyFactory(5)
        @JvmField val NO_OP_KIND_6 = DependencyFactory(6)
        @JvmField val NO_OP_KIND_7 = DependencyFactory(7)
        @JvmField val NO_OP_KIND_8 = DependencyFactory(8)
        @JvmField val NO_OP_KIND_9 = DependencyFactory(9)
        @JvmField val NO_OP_KIND_10 = DependencyFactory(10)
        @JvmField val NO_OP_KIND_11 = DependencyFactory(11)
        @JvmField val NO_OP_KIND_12 = DependencyFactory(12)
        @JvmField val SELECT_DATE_PAGE_END = DependencyFactory(13)
        @JvmField val CHANGE_DATE_PAGE_END = DependencyFactory(14)
        @JvmField val MAIN_HANDLER = DependencyFactory(15)
        @JvmField val CLIENT = DependencyFactory(16)
    }
}
