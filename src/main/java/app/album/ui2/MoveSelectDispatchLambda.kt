package app.album.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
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

class MoveSelectDispatchLambda(
    @JvmField val activity: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun onItemClick(position: Int, view: View) {
        when (kind) {
            1 -> {
                // always throws: nothing handles this click
                activity as TimePickerAdapter
                throw NullPointerException()
            }
            else -> (activity as FontSizeAdapter).onSizeSelected(position)
        }
    }

    /**
     * Activity is cast per kind, so it holds whatever object that kind needs, not always an
     * activity.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val failed = p1 as Boolean
                val finish = p2 as Boolean
                // The album is returned as the result only when nothing failed. The page closes
                // only if finish is also true, and a failure leaves the result unset.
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
                val hour = (p1 as Number).toInt()
                val minute = (p2 as Number).toInt()
                val eventActivity = activity as NewEventActivity
                val model = eventActivity.viewModel
                val event = eventActivity.viewModel.currentEvent().copy(
                    time = LocalTime.of(hour, minute).toNanoOfDay()
                )
                model.event.postValue(event)
            }
            3 -> {
                val view = p1 as View
                onItemClick((p2 as Number).toInt(), view)
            }
            4 -> {
                val sku = p1 as VipProductItem
                val vipActivity = activity as VipActivity
                val productId = sku.productId
                // The click is logged only for a non-empty product id; subscription info updates
                // either way.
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
                // Each matching context element adds one to count. Any element that differs from
                // the collector's yields Int.MIN_VALUE.
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (activity as w6.t_2).c[key]
                if (key === q4.s_2.b) {
                    val collectJob = collectElement as s6.v0_2?
                    var job = element as s6.v0_2?
                    while (job != null) {
                        if (job === collectJob || job !is x6.s_2) {
                            break
                        }
                        val parentHandle = s6.e1_2.c.get(job as s6.e1_2) as s6.k_2?
                        job = parentHandle?.parent
                    }
                    if (job !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + job + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The job adds one only when the collector also has a job.
                    return if (collectJob != null) count + 1 else count
                }
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
        return Unit
    }
}
