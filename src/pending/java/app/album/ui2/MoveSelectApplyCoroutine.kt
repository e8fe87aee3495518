/*
 * Hands the filtered move selection on: with no items it reports onSelect(true, false) at once,
 * and otherwise it wraps the items and the shared counters and cover references in a
 * MoveSelectCallback passed to onResult.
 */
package app.album.ui2

import album.store.AlbumFile
import com.rallevex.lovedays.album.MoveSelectViewModel
import kotlin.jvm.internal.Ref

suspend fun MoveSelectApplyCoroutine(items: List<AlbumFile>, onSelect: (Boolean, Boolean)->Unit, onResult: (MoveSelectCallback) -> Unit, viewModel: MoveSelectViewModel, coverInRemoveList: Ref.ObjectRef<String>, albumCover: Ref.ObjectRef<String>, imageCount: Ref.IntRef, videoCount: Ref.IntRef) {
    if (items.isEmpty()) {
        onSelect(true, false)
    } else {
        val callback = MoveSelectCallback(viewModel, items, coverInRemoveList, albumCover, imageCount, videoCount, onSelect)
        onResult(callback)
    }
}
