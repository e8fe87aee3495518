/*
 * Routes several two-argument callbacks through kind and casts the untyped activity field to
 * whatever that kind expects, so a mismatched pairing fails with ClassCastException. Kind 0 turns
 * the delete result into the move-select page's activity result, and kinds 1 and 3 send item
 * clicks through onItemClick. Kind 2 writes a picked time into the event being edited, and kind 4
 * reacts to a subscription product tap. Every other kind checks one coroutine context element of a
 * flow emission against the collector's context and returns a running count. The file-level
 * suppressions reach internal coroutine members such as collectContext and parentHandle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.album.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.event.EventModel
import app.vip.VipProductItem
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.anniversary.TimePickerAdapter
import com.rallevex.lovedays.event.NewEventActivity
import com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter
import com.rallevex.lovedays.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import java.time.LocalTime
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class MoveSelectDispatchLambda(
    @JvmField val activity: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Kind 3 lands in the else branch, which passes only the position to the font-size adapter's
     * onItemSelected.
     */
    fun onItemClick(position: Int, view: View) {
        when (kind) {
            1 -> {
                // always throws: nothing handles this click
                activity as TimePickerAdapter
                throw NullPointerException()
            }
            else -> ((activity as FontSizeAdapter).onItemSelected as (Any?) -> Unit)(position)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p1 is the failure flag and p2 asks to close the page. With failed false and finish
            // false the result is set but the page stays open; with failed true nothing happens.
            0 -> {
                val failed = p1 as Boolean
                val finish = p2 as Boolean
                if (!failed) {
                    val moveSelectActivity = activity as MoveSelectActivity
                    val intent = Intent()
                    intent.putExtra("album", moveSelectActivity.viewModel.album)
                    moveSelectActivity.setResult(Activity.RESULT_OK, intent)
                    if (finish) {
                        moveSelectActivity.finish()
                    }
                }
            }
            1 -> {
                val view = p1 as View
                onItemClick((p2 as Number).toInt(), view)
            }
            2 -> {
                // LocalTime.of throws for hours outside 0 to 23 or minutes outside 0 to 59. For 8
                // and 30 the stored value is 30,600,000,000,000 nanoseconds.
                val hour = (p1 as Number).toInt()
                val minute = (p2 as Number).toInt()
                val eventActivity = activity as NewEventActivity
                val model = eventActivity.viewModel
                val event = EventModel.copy(eventActivity.viewModel.getEvent(), 0L, null, 0L,
                    LocalTime.of(hour, minute).toNanoOfDay(), 0, false, 0L, null, 0L, 0x7F7
                )
                // postValue hands the copy to observers later on the main thread, not at once.
                model.eventData.postValue(event)
            }
            3 -> {
                val view = p1 as View
                onItemClick((p2 as Number).toInt(), view)
            }
            4 -> {
                val sku = p1 as VipProductItem
                val vipActivity = activity as VipActivity
                val productId = sku.subtitle
                // An empty subtitle skips only the analytics event; updateSubscriptionInfo runs
                // for every product.
                if (productId.isNotEmpty()) {
                    MobclickAgent.onEventObject(vipActivity, "Subscriptionpage_click",
                        mapOf("Subscriptionpage_click" to productId)
                    )
                }

                vipActivity.updateSubscriptionInfo(sku)
            }
            else -> {
                // flow context check: emissions must come from the collector's own job
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (activity as SafeCollector<*>).collectContext[key]
                // For the Job key, the emitting job is walked up through ScopeCoroutine parents
                // until it reaches the collector's job or a job that is not a scope coroutine.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            break
                        }
                        val parentHandle = (job as JobSupport).parentHandle
                        job = parentHandle?.parent
                    }
                    if (job !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + job + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    return if (collectJob != null) count + 1 else count
                }
                // A non-Job element must be the very same object in the collector's context. A
                // mismatch returns Int.MIN_VALUE; a match returns count plus one, so 2 becomes 3.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
        // Every kind except the context check returns Unit.
        return Unit
    }
}
