/*
 * Acts as a single-argument callback whose kind selects what it does with target and the argument.
 * Some kinds map lists of AlbumFile into display models and move the album cover forward. Others
 * install listeners on picker and input objects, or route UI events into dialogs, navigation,
 * purchases and activity results. Kinds 8 and 12 turn a media flow into LiveData through
 * ModelFlowCollector. The last kinds are small helpers for collection printing, string joining and
 * slicing, resuming a continuation and releasing a semaphore. Target and argument are cast
 * unchecked, so each kind needs exactly the types its branch expects.
 */
package app.album.ui2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.asLiveData
import androidx.navigation.findNavController

import app.media.query.imageListFlow
import app.media.Image
import kotlinx.coroutines.flow.Flow
import app.media.model.AlbumModel
import app.media.model.FileModel
import analytics.EventLogger
import billing.BillingManager
import app.dialog.InputCallbacks
import app.brivavik.callback.BrivaVikDateLambda
import com.rallevex.lovedays.App
import com.rallevex.lovedays.album.AFileDetailViewModel
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.CoverViewModel
import com.rallevex.lovedays.album.MoveSelectViewModel
import com.rallevex.lovedays.anniversary.TimePickerAdapter
import com.rallevex.lovedays.brivavik.BrivaVikSettingFragment
import com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter
import com.rallevex.lovedays.media.AlbumFragment
import com.rallevex.lovedays.media.AlbumViewModel
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaType
import com.rallevex.lovedays.media.preview.MediaPreviewActivity
import com.rallevex.lovedays.note.NoteViewModel
import com.rallevex.lovedays.ui.activity.MainActivity
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog
import com.rallevex.lovedays.ui.dialog.FontSizeDialog
import com.rallevex.lovedays.ui.fragment.album.MediaFragment
import com.rallevex.lovedays.vip.VipActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import album.store.AlbumFile
import gallery.AlbumDetail
import app.diff.ValueDiffItem
import diff.ValueItem
import app.media2.MediaLoader
import picker.PickerListener
import picker.AdapterCallback
import picker.ItemStateFormatter
import com.rallevex.utils.adapter.ItemAction

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import kotlin.jvm.internal.Lambda

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LambdaAdapter(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val files = p1 as List<AlbumFile>
            val moveEntivity = target as AFileDetailViewModel
            // poTime tracks the current index until the cover is found, then freezes at the
            // cover's index. pre holds the start index of the date group being walked, and it also
            // freezes once the cover is found.
            var preTime = ""
            var poTime = -1
            var pre = -1
            var mediaModel: MediaModel? = null
            files.map { item ->
                if (mediaModel == null) {
                    poTime++
                }
                // createTime is in seconds, and items are grouped by their calendar date in the
                // default time zone.
                val current = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(Date(item.createTime * 1000))
                if (preTime != current) {
                    if (mediaModel == null) {
                        pre = poTime
                    }
                    preTime = current
                }
                val model = MediaModel(
                    item.id, item.uri, "", MediaType.values()[item.mediaType],
                    item.createTime, item.duration, item.size
                )
                // Only the first item whose URI matches the album cover is taken as the cover.
                if (mediaModel == null && model.uri == (moveEntivity.album.value as AlbumModel).cover) {
                    mediaModel = model
                }
                ValueItem(model)
            }.apply {
                // Move the cover to the head of its date group
                if (mediaModel != null && poTime != pre) {
                    // With dates A,A,B,B,B and the cover at index 4, pre is 2. Items 2 and 3 shift
                    // to 3 and 4, and the cover lands at 2, so the rest of the group keeps its
                    // order. Nothing moves when the cover is absent or already heads its group.
                    for (i in poTime downTo pre + 1) {
                        this[i].payload = this[i - 1].payload
                    }
                    this[pre].payload = mediaModel
                }
            }.map {
                it.payload as MediaModel
            }
        }
        1 -> {
            (p1 as InputCallbacks).also {
                // The title handler is installed on the input callbacks, and the branch itself
                // returns Unit.
                it.onValue = AlbumSelectTitleHandler(target as AlbumSelectActivity)
            }
            Unit
        }
        2 ->  {
            val coverM = target as CoverViewModel
            // Each file's model also gets isCover set when its URI matches the album cover.
            val files = (p1 as List<AlbumFile>).map {
                val model = it.toFileModel()
                if (model.uri == coverM.album.cover) {
                    model.isCover = true
                }
                ValueItem(model)
            }
            // Move the cover to the front
            var cover: FileModel? = null
            if (files.size > 1) {
                // Walking down from the end, once the cover is met every earlier item shifts one
                // place back. For example, [a,b,C,d] becomes [C,a,b,d]. A cover already at index 0
                // is never visited and stays where it is.
                for(i in files.size - 1 downTo 1) {
                    if ((files[i].payload as FileModel).uri == coverM.album.cover) {
                        cover = files[i].payload as FileModel
                    }
                    if (cover != null) {
                        files[i].payload = files[i - 1].payload
                    }
                }
            }
            if (cover != null) {
                files[0].payload = cover
            }
            files.map {
                ValueDiffItem(it.payload)
            }
        }
        3 ->  {
            val files = p1 as List<AlbumFile>
            val entivity = target as MoveSelectViewModel
           files.filter { item ->
               if (item.uri == entivity.album!!.cover) {
                   item.toFileModel()
               }
               true
           }.map {
               // Each file becomes a FileModel, flagged isCover when its URI matches the cover, so
               // the album must be non-null by this point.
               val model = it.toFileModel()
               if (model.uri == entivity.album!!.cover) {
                   model.isCover = true
               }
               ValueDiffItem(model)
           }
        }
        4 -> {
            (p1 as PickerListener).also {
                // Item selection on the time picker is forwarded to its adapter through callback
                // kind 1.
                it.onItemSelected = AdapterCallback(target as TimePickerAdapter, 1)
            }
            Unit
        }
        5 -> {
            // The argument is an action code from the settings screen, and codes without a branch
            // do nothing.
            val type = (p1 as Number).toInt()
            val fragment = target as BrivaVikSettingFragment
            when (type) {
                0 -> {
                    val string = fragment.getString(2131951954)
                    // The date picker opens on epoch day 0 with a titled header, and its
                    // confirmation goes to BrivaVikDateLambda with kind 2. A page view and a
                    // choose event are logged after it is shown.
                    val callback = BrivaVikDateLambda(fragment, 0L, 2)
                    val dialog = CustomDatePickerDialog()
                    dialog.showTitle = true
                    dialog.title = string
                    dialog.epochDay = 0L
                    dialog.onConfirm = callback
                    dialog.show(fragment.childFragmentManager, "")
                    EventLogger.logPage("\u9009\u62e9\u65e5\u671f\u9875")
                    EventLogger.logEvent(fragment.requireContext(), "love_day_choose", "\u66f4\u6539\u65e5\u671f")
                }
                32 -> {
                    MobclickAgent.onEventObject(
                        fragment.requireContext(), "love_day_choose",
                        mapOf(Pair("love_day_choose", "\u5b8c\u6210"))
                    )
                    // Finishing setup stores the splash flag in the lovedays preferences and
                    // initialises analytics with automatic page collection. For non-VIP users it
                    // queries purchases on the IO dispatcher in the app's scope. MainActivity then
                    // replaces this activity.
                    val activity = fragment.requireActivity()
                    val editor = activity.getSharedPreferences("lovedays", 0).edit()
                    editor.putBoolean("splash", true)
                    editor.apply()
                    UMConfigure.init(activity, null, "huawei", 1, "")
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                    if (!BillingManager.isVip()) {
                        val app = activity.applicationContext as App
                        app.lifecycleScope.launch(Dispatchers.IO) { BillingManager.queryPurchases() }
                    }
                    fragment.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
                2 -> {
                    fragment.showRenameDialog(2)
                }
                3 -> {
                    fragment.showRenameDialog(3)
                }
                4 -> {
                    fragment.showAvatarDialog(intArrayOf(26, 27))
                }
                5 -> {
                    fragment.showAvatarDialog(intArrayOf(28, 29))
                }
                25 -> {
                    fragment.pickFirstImage()
                }
                26 -> {
                    fragment.pickSecondImage()
                }
                else -> {}
            }
            Unit
        }
        6 -> {
            (p1 as PickerListener)?.let {
                // Deselected and selected items take their labels from the shared formatters, and
                // the centred item is reported to the font size adapter through callback kind 3.
                it.onDeselected = ItemStateFormatter.labelFormatter
                it.onSelected = ItemStateFormatter.selectedFormatter
                it.onCentered = AdapterCallback(target as FontSizeAdapter, 3)
            }
            Unit
        }
        7 -> {
            (p1 as AlbumDetail).let {
                (target as AlbumFragment).viewModel.let { m ->
                    m.triggerLiveData.value = it.id
                    m.postStatus(28)
                }
            }
            Unit
        }
        8 -> {
            val model = target as AlbumViewModel
            val application = model.getApplication<Application>()
            val id = p1 as Long
            // The media flow for this album id, limited by the view model's media type and GIF
            // setting, is wrapped by ModelFlowCollector with kind 1. It is exposed as LiveData
            // collected on the IO dispatcher.
            ModelFlowCollector(
                MediaLoader(id, model.mediaType, model.isNeedGif, application).load() as Flow<Any?>,
                model, 1
            ).asLiveData(Dispatchers.IO)
        }
        9 -> {
            val list = p1 as List<MediaModel>
            val p = target as MediaPreviewActivity
            p.bindList(list)
            Unit
        }
        // The boolean argument chooses which of two string resources is returned.
        10 -> (target as NoteViewModel).getApplication<App>().getString(
            if (p1 as Boolean) {
                2131952102
            } else {
                2131952106
            }
        )
        11 -> {
            val type = (p1 as Number).toInt()
            val act = target as AlbumActivity
            // Code -1 closes the activity. Codes 27 and 28 navigate only from one specific
            // destination each, so a repeated event elsewhere never issues an action the current
            // destination lacks, which NavController would reject with an exception.
            when(type) {
                -1 -> {
                    act.finish()
                }
                27 -> {
                    if (act.binding.fragmentContainer.findNavController().currentDestination?.id == 2131362609) {
                        act.binding.secondButton.icon = null
                        act.binding.secondButton.setText(2131951710)
                        act.binding.fragmentContainer.findNavController().navigate(2131361861)
                    }
                }
                28 -> {
                    if (act.binding.fragmentContainer.findNavController().currentDestination?.id == 2131361932) {
                        act.binding.secondButton.setIconResource(2131231107)
                        act.binding.fragmentContainer.findNavController().navigate(2131361849)
                    }
                }
                else -> {}
            }
            Unit
        }
        12 -> {
            val model = target as com.rallevex.lovedays.ui.activity.album.AlbumViewModel
            val application = model.getApplication<Application>()
            val id = p1 as Long
            // This mirrors kind 8 for the other AlbumViewModel, wrapping a flow built around
            // imageListFlow with collector kind 2.
            ModelFlowCollector(flow<List<Image>> { imageListFlow(id, application) } as Flow<Any?>, model, 2)
                .asLiveData(Dispatchers.IO)
        }
        13 -> {
            val size = (p1 as Number).toInt()
            val model = target as FontSizeDialog
            // The picker position is offset by 15, so position 0 gives size 15 and position 3
            // gives 18.
            model.fontSize = size + 15
            // The card previews the centred size at once, as the colour and typeface pickers do.
            model.sizeListener?.onFontSizePicked(model.fontSize)
            Unit
        }
        14 -> {
            (p1 as AlbumDetail).let {
                (target as com.rallevex.lovedays.ui.fragment.album.AlbumFragment).viewModel.let { m ->
                    m.albumId.value = it.id
                    m.postStatus(28)
                }
            }
            Unit
        }
        15 -> {
            val p = p1 as MediaModel
            val act = target as MediaFragment
            // The chosen media's URI is handed back as result data to the calling activity, which
            // then closes.
            act.requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                data = Uri.parse(p.uri)
            })
            act.requireActivity().finish()
            Unit
        }
        16 -> {
            val state = p1 as ItemAction
            (target as VipActivity).run {
                // DONE1 logs the trial tap and starts the purchase. Any other action logs leaving
                // and finishes, and it reports RESULT_OK only when the user is already VIP.
                if (state == ItemAction.DONE1) {
                    MobclickAgent.onEventObject(
                        this, "Subscription_Confirm_window",
                        mapOf(Pair("Subscription_Confirm_window", "\u8bd5\u7528\u6309\u94ae"))
                    )
                    startPurchase()
                } else {
                    MobclickAgent.onEventObject(
                        this, "Subscription_Confirm_window",
                        mapOf(Pair("Subscription_Confirm_window", "\u6b8b\u5fcd\u79bb\u5f00"))
                    )
                    if (BillingManager.isVip()) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }
            Unit
        }
        17 -> {
            // A collection that contains itself prints a placeholder for that element instead of
            // recursing forever.
            if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
        18 -> (target as String) + (p1 as String)
        // The IntRange end is inclusive, so 0..2 takes three characters.
        19 -> (target as CharSequence).substring(p1 as IntRange)
        20 -> {
            val p = target as CancellableContinuation<Unit>
            // Resuming with Unit wakes the coroutine suspended on this continuation.
            p.resumeWith(Result.success(Unit))
            Unit
        }
        else -> {
            (target as Semaphore).release()
            Unit
        }
    }
}
