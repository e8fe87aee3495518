/*
 * Serves two callbacks behind one function type, chosen by kind. Kind 0 reacts to an ItemAction:
 * DONE1 logs an analytics event and opens VipActivity through a ResultLauncherFragment whose
 * result handler forwards to callback, while any other action only logs. The secondary constructor
 * builds kind 2. There, context holds the element, event holds a CoroutineContext and callback is
 * the element handler. Invoking it runs callback on the element and reports any exception from
 * that call to the coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.vip

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.rallevex.utils.adapter.ItemAction
import com.rallevex.lovedays.vip.ResultLauncherFragment
import com.rallevex.lovedays.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

class PurchaseEventHandler(
    private val kind: Int,
    private val context: Any,
    private val event: Any,
    private val callback: (Any) -> Unit,
) : (Any) -> Unit {

    /**
     * Reorders the arguments into the primary constructor: kind is 2 and the coroutine context is
     * stored in the event slot.
     */
    constructor(
        callback: (Any) -> Unit,
        context: Any,
        coroutineContext: CoroutineContext,
    ) : this(2, context, coroutineContext, callback)

    override operator fun invoke(item: Any) {
        when (kind) {
            0 -> {
                // Any item that is not an ItemAction throws ClassCastException here.
                val item = item as ItemAction
                if (item == ItemAction.DONE1) {
                    val activity = context as AppCompatActivity
                    val event = event as String
                    // The event name serves both as the analytics event id and as the key of its
                    // single attribute.
                    MobclickAgent.onEventObject(activity, event, mapOf(
                            event to "添加更多"
                    ))
                    // One launcher fragment per activity, found by tag or added (commitNow attaches it
                    // before its launcher is used).
                    val tag = ResultLauncherFragment::class.java.canonicalName
                    (activity.supportFragmentManager.findFragmentByTag(tag) as? ResultLauncherFragment
                        ?: ResultLauncherFragment().also { activity.supportFragmentManager.beginTransaction().add(it, tag).commitNow() }).run {
                        val intent = Intent(activity, VipActivity::class.java).apply {
                            putExtra("closeOnPurchased", true)
                        }

                        // The handler is installed before launching; a kind 1 ResultCallbackAction
                        // calls callback with true whenever it is invoked.
                        resultHandler = ResultCallbackAction(kind = 1, callback = callback)
                        launcher.launch(intent)
                    }
                } else {
                    val activity = context as AppCompatActivity
                    val event = event as String
                    MobclickAgent.onEventObject(activity, event, mapOf(
                        event to "好的"
                    ))
                }
            }
            else -> invoke(item as Throwable)
        }
    }

    // The cause itself is not used by either kind.
    operator fun invoke(cause: Throwable) {
        when (kind) {
            else -> {
                val coroutineContext = event as CoroutineContext
                // Calls callback with context as the element and no earlier exception, and gets
                // back whatever exception the callback threw, or null.
                val undelivered = callback.callUndeliveredElementCatchingException(context, null)
                if (undelivered != null) {
                    // A failure is handed to the coroutine context's exception handling rather
                    // than thrown from here.
                    handleCoroutineException(coroutineContext, undelivered)
                }
            }
        }
    }
}
