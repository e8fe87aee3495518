package app.vip

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.coroutine.CoroutineMarker
import app.coroutine.CoroutineState
import com.rallevex.utils.adapter.ItemAction
import app.util2.MiscUtils
import com.rallevex.lovedays.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.CoroutineContext

class PurchaseEventHandler(
    private val kind: Int,
    private val context: Any,
    private val event: Any,
    private val callback: (Any) -> Unit,
) : (Any) -> Unit {

    /**
     * This fixes kind 2 and stores the coroutine context in the event slot.
     */
    constructor(
        callback: (Any) -> Unit,
        context: Any,
        coroutineContext: CoroutineContext,
    ) : this(2, context, coroutineContext, callback)

    /**
     * Kind 0 expects an ItemAction with an AppCompatActivity context and a String event. Other
     * kinds expect a Throwable.
     */
    override operator fun invoke(item: Any) {
        when (kind) {
            0 -> {
                val item = item as ItemAction
                if (item == ItemAction.DONE1) {
                    val activity = context as AppCompatActivity
                    val event = event as String
                    // Both branches log the same event name with a different label value.
                    MobclickAgent.onEventObject(activity, event, com.bumptech.glide.c_2.w(
                            event to "添加更多"
                    ))
                    MiscUtils.findOrAddResultLauncher(activity).run {
                        val intent = Intent(activity, VipActivity::class.java).apply {
                            // This makes VipActivity finish itself after a successful purchase.
                            putExtra("closeOnPurchased", true)
                        }

                        // The handler is set before launch so that it receives the result. The
                        // callback gets true whatever the outcome.
                        resultHandler = ResultCallbackAction(kind = 1, callback = callback)
                        launcher.launch(intent)
                    }
                } else {
                    val activity = context as AppCompatActivity
                    val event = event as String
                    MobclickAgent.onEventObject(activity, event, com.bumptech.glide.c_2.w(
                        event to "好的"
                    ))
                }
            }
            1 -> invoke(item as Throwable)
            else -> invoke(item as Throwable)
        }
    }

    // The cause itself is not used by either kind.
    operator fun invoke(cause: Throwable) {
        when (kind) {
            1 -> {
                // Nothing is done while the context is still the UNDECIDED marker.
                if (context !== CoroutineMarker.UNDECIDED) {
                    val handler = (event as CoroutineState).handler
                    com.mbridge.msdk.playercommon.a_2.n(callback)
                }
            }
            else -> {
                val coroutineContext = event as CoroutineContext
                val undelivered = com.bumptech.glide.e_2.c(callback, context, null)
                if (undelivered != null) {
                    com.bumptech.glide.e_2.s(coroutineContext, undelivered)
                }
            }
        }
    }
}
