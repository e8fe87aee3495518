/*
 * Acts as a flow collector whose behaviour depends on ak. Each received value is transformed,
 * inspected or counted, then passed to the downstream collector coll. For ak 0 to 2 it turns paged
 * albums or media lists into UI models and posts an album name. For ak 3 it runs a side action
 * first, and for ak 4 it pairs each value with a running index. Any other ak treats the value as a
 * count and emits START once.
 */
package app.album.ui2

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.diff.ValueDiffItem
import app.media.Image
import com.rallevex.lovedays.album.AlbumSelectViewModel
import com.rallevex.lovedays.media.AlbumViewModel
import com.rallevex.lovedays.media.model.Media
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * vms must match the branch that ak selects, because every branch casts it and a mismatch throws
 * ClassCastException.
 */
class AlbumDataFlow(
    private val coll: FlowCollector<Any?>,
    private val vms: Any?,
    private val ak: Int,
) : FlowCollector<Any?> {

    /**
     * Builds the start-on-demand form: ak 5 falls through to the else branch, and the shared
     * BooleanRef remembers across calls whether START was already sent.
     */
    constructor(started: Ref.BooleanRef, coll: FlowCollector<Any?>) : this(coll, started, 5)

    // Emits START once, the first time the count is positive
    suspend fun startIfActive(count: Int) {
        if (count > 0) {
            val started = vms as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                coll.emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (ak) {
            0 -> {
                val pagingData = value as PagingData<Any>
                (vms as AlbumSelectViewModel).apply {
                    @Suppress("UNCHECKED_CAST")
                    val data = pagingData.filter(AlbumSelectChangeCheck(this, null) as suspend (Any) -> Boolean)
                        .map { (it as album.store.Album2).toAlbumModel() }
                    coll.emit(data)
                }
            }
            1 -> {
                (vms as AlbumViewModel).apply {
                    value as List<Media>
                    selectListUpdates.postValue(value.firstOrNull()?.ablumName ?: "")
                    // A mutable copy is taken so the camera entry can be inserted at index 0,
                    // ahead of every real media item, without changing the received list; an empty
                    // input still posts an empty name.
                    val list = value.toMutableList()
                    if (isNeedCamera) {

                        list.add(
                            0,
                            Media(
                                0L,
                                "",
                                "",
                                MediaType.CAMERA,
                                0L,
                                0L,
                                0L
                            )
                        )
                    }
                    val data = list.map { it.map2Model() }
                    coll.emit(data)
                }
            }
            2 -> {
                (vms as com.rallevex.lovedays.ui.activity.album.AlbumViewModel).apply {
                    value as List<Image>
                    mutableBanner.postValue(value.firstOrNull()?.albumName ?: "")
                    val data = value.map { MediaModel(0L, it.uri, it.albumName) }
                    coll.emit(data)
                }
            }

            3 -> {
                (vms as suspend (Any?) -> Unit)(value)
                coll.emit(value)
            }
            4 -> {
                val counter = vms as Ref.IntRef
                // Post-increment returns the old count, so indices start at the counter's initial
                // value; after the counter hands out Int.MAX_VALUE it wraps to Int.MIN_VALUE, and
                // the next call throws instead of emitting a negative index.
                val index = counter.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                coll.emit(IndexedValue(index, value))
            }
            else -> {
                startIfActive((value as Number).toInt())
            }
        }
    }
}
