/*
 * Routes many one-argument callbacks through kind and casts owner and extra to whatever each kind
 * needs. invoke sends list inputs to onListChanged and Boolean inputs to onBooleanResult, handles
 * the album-select confirm and the media pick inline, and passes the remaining kinds to the
 * Throwable overload, which releases a Mutex. The list branches rebuild LiveData content: album
 * files grouped by day, a checklist's cover moved first, checklist items mapped, events merged, or
 * the note picture panel resized. The Boolean branches load a thumbnail, show an interstitial ad
 * or confirm a typeface dialog.
 */
package app.album.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rallevex.lovedays.App
import com.rallevex.lovedays.album.AFileViewModel
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.adapter.AFileViewHolder
import com.rallevex.lovedays.checklist.CoverCheckListViewModel
import com.rallevex.lovedays.checklist.ListItemViewModel
import com.rallevex.lovedays.event.EventViewModel
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.adapter.NoteAddPictureAdapter
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog
import com.umeng.analytics.MobclickAgent
import app.diff.ValueDiffItem
import app.media.model.AlbumModel
import app.media.model.FileModel
import app.media.model.FilesModel
import app.checklist2.ListItem
import app.checklist3.UpdateChecklistCountCoroutine
import app.brivavik.callback.BrivaVikActionLambda
import com.rallevex.utils.adapter.ItemAction
import ads.flow.AdManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds kind 5 with the model as owner and the LiveData as extra, the reverse of the
     * parameter order.
     */
    constructor(data: MediatorLiveData<*>, model: EventViewModel) : this(5, model, data)

    @Suppress("UNCHECKED_CAST")
    fun onListChanged(list: List<*>?) {
        when (kind) {
            0 -> {
                // groups the files by day, at most 9 per group; the album cover goes first in its group
                val model = owner as AFileViewModel
                // The flat list goes to loading; the grouped list goes to extra.
                model.loading.postValue(list as List<ValueDiffItem>?)
                val groups = ArrayList<ValueDiffItem>()
                var group = FilesModel(0)
                var coverFile: FileModel? = null
                var lastDate = ""
                var lastYear = ""
                // Each file's position is its index in the flat list, except for the cover file
                // handled below. The list must be non-null here.
                list!!.forEachIndexed { index, element ->
                    val item = element as ValueDiffItem
                    var time = (item.value as FileModel).createTime
                    // values below this are seconds, not milliseconds
                    if (time < 32503651200L) {
                        // For example, 1,600,000,000 seconds becomes 1,600,000,000,000
                        // milliseconds.
                        time *= 1000
                    }
                    // Uses the default time zone, so day boundaries follow the device
                    // settings.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
                    // A new day opens a group whose id is its index in groups and whose time is
                    // the epoch day. The year is set only on the first group of each year.
                    if (lastDate != date) {
                        group = FilesModel(groups.size)
                        group.time = java.time.LocalDate.parse(date).toEpochDay()
                        val year = date.substring(0, date.indexOfFirst { it == '-' })
                        if (lastYear != year) {
                            group.year = year
                            lastYear = year
                        }
                        groups.add(ValueDiffItem(group))
                        lastDate = date
                    } else if (group.items.size == 9) {
                        group = FilesModel(groups.size)
                        groups.add(ValueDiffItem(group))
                    }
                    val file = item.value as FileModel
                    val files = group.items
                    // Only the first file whose uri equals the album cover is treated as the
                    // cover; later matches are added as ordinary files.
                    if (coverFile == null) {
                        val cover = (model.album.value as AlbumModel).cover
                        if (cover == file.uri) {
                            // When the group already holds files, the cover takes the first file's
                            // position and goes to the front while the others shift by one. Files
                            // at 4, 5 and 6 with the cover at index 7 become cover 4, then 5, 6
                            // and 7.
                            if (files.size > 0) {
                                file.position = files[0].position
                                file.isCover = true
                                files.add(0, file)
                                for (i in 1..files.lastIndex) {
                                    files[i].position = files[i].position + 1
                                }
                            } else {
                                file.position = index
                                file.isCover = true
                                files.add(file)
                            }
                            coverFile = file
                        } else {
                            file.position = index
                            files.add(file)
                        }
                    } else {
                        file.position = index
                        files.add(file)
                    }
                }
                (extra as MediatorLiveData<Any?>).postValue(groups)
            }
            // filterNot drops every path equal to the background, but only one copy is put back in
            // front, so [a, bg, b] posts [bg, a, b]. With no match, the filtered list is posted as
            // it is.
            3 -> {
                // the checklist's cover is moved to the front
                var cover = ""
                val model = owner as CoverCheckListViewModel
                val others = list!!.filterNot {
                    val path = it as String
                    val isCover = path == model.checklist!!.background
                    if (isCover) {
                        cover = path
                    }
                    isCover
                }
                val data: MutableLiveData<Any?> = extra as MediatorLiveData<Any?>
                if (cover.isEmpty()) {
                    data.postValue(others)
                } else {
                    val sorted = others.toMutableList()
                    sorted.add(0, cover)
                    data.postValue(sorted)
                }
            }
            4 -> {
                val model = owner as ListItemViewModel
                // Before the model is initialized, the mapped items go straight into mutableItems;
                // afterwards they are posted to extra instead.
                if (model.initialized) {
                    val data: MutableLiveData<Any?> = extra as MediatorLiveData<Any?>
                    data.postValue(list!!.map { ValueDiffItem(com.bumptech.glide.ModelMappers.toListItemModel(it as ListItem)) })
                } else {
                    model.mutableItems.value = list!!.map { ValueDiffItem(com.bumptech.glide.ModelMappers.toListItemModel(it as ListItem)) }.toMutableList()
                }
                // The count update runs on the Default dispatcher with the raw list after every
                // change, in both branches.
                model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default, block = UpdateChecklistCountCoroutine(list, model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            5 -> {
                // The stored events are turned into EventModel items and posted (EventListMerger).
                hooks.EventListMerger(extra as MediatorLiveData<*>, owner as EventViewModel).invoke(list)
            }
            else -> {
                // 55dp when collapsed, 200dp while pictures are shown
                val activity = owner as NewNoteActivity
                // toMutableList copies the view model's list, so clearing it below leaves the
                // LiveData untouched. The result goes to the adapter held in the ObjectRef, which
                // must be set before the first change arrives.
                val pictures = activity.viewModel.pictures.value!!.toMutableList()
                // A list with a single entry is cleared too, so the adapter then receives an empty
                // list.
                if (pictures.size <= 1) {
                    pictures.clear()
                    val layoutParams = activity.binding.vContentBottom.layoutParams
                    // Converts dp to pixels with rounding: at density 3.0, 55dp gives 165 px and
                    // 200dp gives 600 px.
                    layoutParams.height = (activity.resources.displayMetrics.density * 55 + 0.5f).toInt()
                    activity.binding.vContentBottom.layoutParams = layoutParams
                    activity.binding.rvPics.visibility = View.GONE
                } else {
                    val layoutParams = activity.binding.vContentBottom.layoutParams
                    layoutParams.height = (activity.resources.displayMetrics.density * 200 + 0.5f).toInt()
                    activity.binding.vContentBottom.layoutParams = layoutParams
                    activity.binding.rvPics.visibility = View.VISIBLE
                }
                ((extra as Ref.ObjectRef<*>).element as NoteAddPictureAdapter).submitList(pictures)
            }
        }
    }

    fun onBooleanResult(result: Boolean) {
        when (kind) {
            // For kind 2, a true result marks the file disk-cached and loads its uri with a
            // placeholder; false loads only the placeholder image.
            2 -> {
                val holder = owner as AFileViewHolder
                val context = holder.getBinding().image.context
                if (context != null) {
                    val item = extra as ValueDiffItem
                    // The load is skipped for a destroyed activity, since Glide will not start a
                    // request for one.
                    if (!(context as Activity).isDestroyed) {
                        if (result) {
                            (item.value as FileModel).isDiskCache = true
                            (com.bumptech.glide.Glide.with(holder.getBinding().image).load((item.value as FileModel).uri)
                                .placeholder(2131231102) as com.bumptech.glide.RequestBuilder<*>).into(holder.getBinding().image)
                        } else {
                            com.bumptech.glide.Glide.with(holder.getBinding().image).load(2131231102).into(holder.getBinding().image)
                        }
                    }
                }
            }
            6 -> {
                val ids = owner as IntArray
                // owner holds two ids. True picks the first and false the second, and the chosen
                // id goes to BrivaVikActionLambda, which is handed to the interstitial call.
                val id = if (result) ids[0] else ids[1]
                val fragment = extra as BrivaVikBaseFragment
                val activity = fragment.requireActivity()
                val application = fragment.requireActivity().application as App
                AdManager.showInterstitial(activity, "photo", application.config.addPhotoInterstitialInterval, 0,
                    BrivaVikActionLambda(id, 0, fragment), 1008)
            }
            else -> {
                val dialog = owner as TypeFaceDialog
                // confirmed is set before the callbacks run, so they see it as true. The applied
                // typeface index comes from the IntRef.
                dialog.confirmed = true
                dialog.callback?.onTypefaceApplied((extra as Ref.IntRef).element)
                dialog.callback?.onConfirm(dialog)
                dialog.dismiss()
            }
        }
    }

    /**
     * Kinds 0, 3, 4, 5 and 8 take a list. Kinds 2, 6 and 9 take a Boolean. Kind 1 takes an
     * ItemAction, and any other kind a Throwable. Always returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> onListChanged(p1 as List<*>?)
            1 -> {
                // Only DONE1 counts as confirm: it loads the target album's files on the Default
                // dispatcher and hands them to AlbumSelectRepeatHandler. Any other action just
                // logs a cancel.
                val action = p1 as ItemAction
                if (action == ItemAction.DONE1) {
                    val activity = owner as AlbumSelectActivity
                    MobclickAgent.onEventObject(activity, "MoveWindow_Click",
                        mapOf("MoveWindow_Click" to "确定")
                    )
                    val viewModel = activity.viewModel
                    val album = extra as AlbumModel
                    val callback = AlbumSelectRepeatHandler(activity, album)
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                        LoadAlbumFilesJob(viewModel, album, callback as (MutableList<FileModel>, MutableList<FileModel>) -> Unit)()
                    }
                } else {
                    val activity = owner as AlbumSelectActivity
                    MobclickAgent.onEventObject(activity, "MoveWindow_Click",
                        mapOf("MoveWindow_Click" to "取消")
                    )
                }
            }
            2 -> onBooleanResult(p1 as Boolean)
            3 -> onListChanged(p1 as List<*>?)
            4 -> onListChanged(p1 as List<*>?)
            5 -> onListChanged(p1 as List<*>?)
            6 -> onBooleanResult(p1 as Boolean)
            7 -> {
                val fragment = owner as MediaFragment
                val activity = fragment.requireActivity()
                val intent = Intent()
                val model = extra as MediaModel
                // The picked media goes back as a one-element JSON array under medias before the
                // activity finishes.
                intent.putExtra("medias", Gson().toJson(arrayListOf(model)))
                activity.setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            8 -> onListChanged(p1 as List<*>?)
            9 -> onBooleanResult(p1 as Boolean)
            // Goes to the Throwable overload, where the Throwable itself is never read.
            else -> invoke(p1 as Throwable?)
        }
        return Unit
    }

    /**
     * Every kind unlocks the Mutex in owner with extra as the lock owner. kotlinx Mutex.unlock
     * throws IllegalStateException if the mutex is not locked by that owner.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            else -> (owner as kotlinx.coroutines.sync.Mutex).unlock(extra)
        }
    }
}
