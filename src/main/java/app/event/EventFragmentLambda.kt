/*
 * Routes callbacks from the event list in an EventFragment by kind. Kind 4 wires an EventCallBack:
 * delete, click and pin come back as kinds 1, 2 and 3, which all go through onEventClick, and the
 * ad source is MultiActionLambda kind 5, which returns the fragment's adView. Kind 0 passes the
 * top system inset to MainActivity. Any other kind treats the argument as a number and resubmits
 * the view model's events when that number is 11.
 */
package app.event

import ads.MultiActionLambda
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import eventcallback.EventCallBack
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.lovedays.R
import com.rallevex.lovedays.event.EventFragment
import com.rallevex.lovedays.event.EventListActivity
import com.rallevex.lovedays.event.NewEventActivity
import com.rallevex.lovedays.ui.activity.MainActivity
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent

class EventFragmentLambda(private val fragment: EventFragment, private val kind: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val insets = p1 as androidx.core.view.WindowInsetsCompat
                val activity = fragment.activity
                if (activity != null) {
					// The cast assumes that MainActivity hosts the fragment; any other host throws
					// ClassCastException.
					val top = insets.systemWindowInsetTop
					(activity as com.rallevex.lovedays.ui.activity.MainActivity).onTabSelected(top)
                }
                return Unit
            }

            1, 2, 3 -> {
                onEventClick(p1 as EventModel)
                return Unit
            }

            4 -> {
				val callBack = p1 as EventCallBack
				// Each handler is a new instance, and its kind alone decides which branch of
				// onEventClick runs.
				callBack.onDelete = EventFragmentLambda(fragment, 1)
				callBack.onClick = EventFragmentLambda(fragment, 2)
				callBack.onTop = EventFragmentLambda(fragment, 3)
				callBack.sourceAd = MultiActionLambda(fragment, 5)

                return Unit
            }

            else -> {
                if ((p1 as Number).toInt() == 11) {
					val eventViewModel = fragment.eventViewModel
                    // The !! throws if events has not received a value yet.
                    val dataList = eventViewModel.events.value!!
					fragment.submitItems(dataList)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 1 asks for confirmation before deleting, kind 2 opens a screen for the event, and any
     * other kind toggles the pin; each path first logs an anniversary_click analytics event.
     */
    fun onEventClick(event: EventModel) {
        val kind = kind
        if (kind == 1) {
            MobclickAgent
				.onEventObject(fragment.requireContext(),
                               "anniversary_click",
                               mapOf(Pair("anniversary_click", "删除纪念日")))

            val create = MaterialAlertDialogBuilder(fragment.requireContext())
				.setBackground(fragment.resources.getDrawable(R.drawable.bg_dialog_corner,
															  fragment.requireActivity().theme))
                .setMessage(R.string.note_delete)
                .setPositiveButton(R.string.dialog_positive,
								   DialogConfirmListener(fragment, event, 0))
                .setNegativeButton(R.string.dialog_negative, null as DialogInterface.OnClickListener?)
                .show()

			// -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and the buttons
			// exist only after show() has run.
			create.getButton(-1).setTextColor(
				ContextCompat.getColor(fragment.requireContext(), R.color.main_blue))
            create.getButton(-2).setTextColor(
				ContextCompat.getColor(fragment.requireContext(), R.color.main_blue))
        } else if (kind == 2) {
            // An id of 0 or more opens EventListActivity; a negative id such as -10002 opens
            // NewEventActivity instead, with the same event as the extra.
            if (event.id >= 0L) {
                val context = fragment.requireContext()
                MobclickAgent.onEventObject(context, "anniversary_click", mapOf(Pair("anniversary_click", "查看纪念日详情")))
                val intent = Intent(fragment.requireContext(), EventListActivity::class.java).apply {
                    putExtra("event", event)
                }
				fragment.startActivity(intent)
            } else {
                val context = fragment.requireContext()
                MobclickAgent.onEventObject(context, "anniversary_click", mapOf(Pair("anniversary_click", "添加纪念日")))
                val intent = Intent(fragment.requireContext(), NewEventActivity::class.java).apply {
                    putExtra("event", event)
                }
				fragment.startActivity(intent)
            }
        } else {
            val context = fragment.requireContext()
            MobclickAgent.onEventObject(context, "anniversary_click", mapOf(Pair("anniversary_click", "置顶")))

			val model = fragment.eventViewModel
			// The write runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
			// view model is cleared first.
			model.viewModelScope.launch(Dispatchers.IO) {
				launchToTopEventCoroutine(event, model)
			}
        }
    }

}
