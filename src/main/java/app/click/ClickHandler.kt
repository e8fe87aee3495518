/*
 * Turns one click on a view into the action chosen by the integer kind, using the loosely typed
 * target and arg objects that the creator packs for that kind. For kind 0, arg is a listener that
 * runs only when a per-view minimum interval has passed. Most other kinds map a view holder's
 * adapter position to an adapter item and pass that item to a listener on the adapter. The final
 * branch confirms the typeface dialog, and it may go through the subscription screen first. Every
 * branch casts target and arg without checks, so each kind must get exactly the types that its
 * branch expects.
 */
package app.click

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.utils.adapter.ItemAction
import billing.BillingManager
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.AFileAdapter
import com.rallevex.lovedays.anniversary.AnniversaryViewHolder
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceAdapter
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog
import com.rallevex.lovedays.utils.font.Font
import com.rallevex.lovedays.vip.ResultLauncherFragment
import com.rallevex.lovedays.vip.VipActivity
import app.diff.ValueDiffItem
import kotlin.jvm.internal.Ref
import app.album.ui2.MultiActionLambda
import app.media.model.FileModel
import app.vip.ResultCallbackAction

/**
 * 通用点击事件处理类，按 kind 派发到对应的点击逻辑。
 */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                var enable: Boolean
                val clickView = target as View
                val now = System.currentTimeMillis()
                target.apply {
                    // The view keeps the last accepted click time under view_click_time. When that
                    // tag is absent, the fallback of -601 makes the elapsed time now + 601, which
                    // is larger than the default interval, so the first click is let through.
                    val tag = getTag(R.id.view_click_time)
                    (now - ((tag ?: -601L) as Long)).run {
                        val tag = getTag(R.id.view_click_time_interval)
                        // A per-view interval can be stored under view_click_time_interval;
                        // otherwise 400 ms applies.
                        val interval = if (tag != null) tag as Long else 400L
                        // Example: the last accepted click was at 1000, the interval is 400, and a
                        // tap comes at 1300. The elapsed 300 is below 400, so the tap is dropped
                        // and the stored time stays at 1000. A later tap at 1450 is accepted.
                        enable = this >= interval
                        if (enable) {
                            // Only accepted clicks move the timestamp, so a burst of rejected taps
                            // cannot keep pushing the window forward.
                            clickView.setTag(R.id.view_click_time, now)
                        }
                        // The interval is read again here only for the log line; the value used
                        // for the decision was read above.
                        val tag1 = getTag(R.id.view_click_time_interval)
                        Log.d("click","enable: $enable, ${if (tag1 != null) tag1 as Long else 400L}")
                        enable
                    }
                }
                // The wrapped listener gets the clicked view, not the target.
                enable.let { if (it) { (arg as (View) -> Unit).invoke(view as View) } }
            }
            1 -> {
                ((target as com.rallevex.lovedays.media.AlbumAdapter).run {
                    clickListener((this.getItem((arg as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition).value))
                })
            }
            2 -> {
                val mediaAdapter = arg as com.rallevex.lovedays.adapter.media.MediaAdapter
                val position = (target as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION (-1) when the holder is not bound to an
                // adapter position, so the click is ignored in that case.
                position.takeIf { it >= 0 }?.let {
                    mediaAdapter.apply {
                        listener(getItem(position).value)
                    }
                }
            }
            3 -> {
                val aFileAdapter = target as AFileAdapter
                val item = arg as ValueDiffItem
                aFileAdapter.apply {
                    val fileModel = item.value as FileModel
                    // The listener receives the model, the position stored on the model rather
                    // than the holder's current position, and the CLICK action.
                    listener(fileModel, fileModel.position, ItemAction.CLICK)
                }
            }
            4 -> {
                val holder = target as AnniversaryViewHolder
                val data = arg as ValueDiffItem
                // 这里总会抛出空指针异常
                throw NullPointerException()
            }
            5 -> {
                val adapter = target as com.rallevex.lovedays.event.adapter.EventBackgroundAdapter
                val vh = arg as com.rallevex.utils.adapter.BaseViewHolder
                adapter.source(
                    (adapter.getItem(vh.absoluteAdapterPosition).value as app.event.EventBackgroundModel).uri
                )
            }
            6 -> {
                val adapter = target as com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter
                val vh = arg as com.rallevex.utils.adapter.BaseViewHolder
                // Scrolls the adapter's RecyclerView, if one is set, so that the tapped size is
                // brought into view; no listener is called here.
                adapter.recyclerView?.smoothScrollToPosition(vh.absoluteAdapterPosition)
            }
            7 -> {
                val themeAdapter = arg as com.rallevex.lovedays.brivavik.theme.ThemeAdapter
                val position = (target as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition
                // Same -1 guard as kind 2, so a click on an unbound holder does nothing.
                position.takeIf { it >= 0 }?.let {
                    themeAdapter.apply {
                        clickListener(
                            getItem(position).value
                        )
                    }
                }
            }
            8 -> {
                val adapter = target as com.rallevex.lovedays.media.AlbumAdapter
                val vh = arg as com.rallevex.utils.adapter.BaseViewHolder
                adapter.clickListener(
                    adapter.getItem(vh.absoluteAdapterPosition).value
                )
            }
            9 -> {
                val adapter = arg as com.rallevex.lovedays.media.MediaAdapter
                val position = (target as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition
                // A null model, a disabled model, or a true result from interceptClick stops the
                // click before any state changes.
                if (position >= 0) {
                    val item = adapter.getItem(position)
                    val model = item.value as com.rallevex.lovedays.media.model.MediaModel? ?: return
                    if (!model.enabled) return
                    val callbacks = adapter.config
                    // The camera cell, which is a CAMERA model at position 0, skips interceptClick
                    // and goes directly to the camera handling below.
                    if ((position != 0 || model.mediaType != com.rallevex.lovedays.media.model.MediaType.CAMERA) &&
                        (callbacks.interceptClick!!(model, position) as Boolean)
                    ) return
                    // selectedPosition is updated even when the click ends in the camera branch or
                    // is refused by canSelect.
                    adapter.selectedPosition = position
                    // The camera cell opens the camera only while canSelect allows it.
                    if (position == 0 && model.mediaType == com.rallevex.lovedays.media.model.MediaType.CAMERA) {
                        if (callbacks.canSelect!!() as Boolean) {
                            callbacks.onCameraClick!!()
                        }
                        return
                    }
                    // Deselecting is always allowed, but selecting another item needs canSelect to
                    // return true, so a selection limit can block only additions.
                    if (!model.selected && !(callbacks.canSelect!!() as Boolean)) return
                    model.selected = !model.selected
                    if (model.selected) {
                        callbacks.onSelected?.invoke(model, position)
                    } else {
                        callbacks.onDeselected?.invoke(model, position)
                    }
                    // Rebinds the cell so it shows the toggled selected flag.
                    adapter.notifyItemChanged((target as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition)
                }
            }
            10 -> {
                (target as com.rallevex.lovedays.ui.dialog.month.adapter.MonthPickerMonthAdapter).apply {
                    listener(
                        getItem((arg as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition)
                            .value
                    )
                }
            }
            11 -> {
                (target as com.rallevex.lovedays.ui.dialog.month.adapter.MonthPickerYearAdapter).apply {
                    listener(
                        getItem((arg as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition)
                            .value
                    )
                }
            }
            12 -> {
                (target as com.rallevex.lovedays.ui.dialog.typeface.TypeFaceAdapter).let { adapter ->
                    val item = adapter.getItem((arg as com.rallevex.utils.adapter.BaseViewHolder).absoluteAdapterPosition)
                    // Unlike kinds 10 and 11, this listener also receives the holder's position.
                    adapter.listener(
                        item.value,
                        arg.absoluteAdapterPosition
                    )
                }
            }
            else -> {
                val myRecyclerView = target as RecyclerView
                val typefaceDialog = arg as TypeFaceDialog
                val data = myRecyclerView.adapter as TypeFaceAdapter
                // The font to apply is the one at the adapter's selectedPosition, not the one that
                // was clicked.
                val selectedId = (data.getItem(data.selectedPosition).value as Font).id
                // The selected id is wrapped in an IntRef and handed to the callback built below.
                val mId = Ref.IntRef()
                mId.element = selectedId
                // Font id 0 is applied and confirmed at once, with no subscription step. The
                // dialog is marked as confirmed before the callbacks run and is then dismissed.
                if (selectedId==0) {
                    typefaceDialog.confirmed = true
                    typefaceDialog.callback?.onTypefaceApplied(selectedId)
                    typefaceDialog.callback?.onConfirm(typefaceDialog)
                    typefaceDialog.dismiss()
                    return
                }
                // 其他字体需要时先打开会员页

                val callback =
                    MultiActionLambda(9, typefaceDialog, mId)
                val activity = typefaceDialog.activity as AppCompatActivity

                if (BillingManager.canUseSubscriptions()) {
                    val fm = activity.supportFragmentManager
                    val tag = ResultLauncherFragment::class.java.canonicalName
                    // The headless launcher fragment is looked up by its class name tag and
                    // reused, so repeated confirms do not add duplicates.
                    var fragment = fm.findFragmentByTag(tag) as? ResultLauncherFragment
                    if (fragment == null) {
                        fragment = ResultLauncherFragment()
                        // commitNow attaches the new fragment synchronously, so it is already
                        // added when its launcher is used a few lines below.
                        fm.beginTransaction().add(fragment, tag).commitNow()
                    }
                    val vipIntent = Intent(activity, VipActivity::class.java)
                    vipIntent.putExtra("closeOnPurchased", true)

                    // The fragment's result is passed to the callback through ResultCallbackAction
                    // with kind 0.
                    fragment.resultHandler = ResultCallbackAction(0, callback as (Boolean) -> Unit)

                    fragment.launcher.launch(vipIntent)
                } else {
                    // When subscriptions cannot be used, the callback runs as if the result were
                    // true.
                    callback.invoke(true)
                }
            }
        }
    }
}
