/*
 * Works in a fixed order. It deletes the selected albums and picks the new description, then
 * replaces model.album with an updated copy. It then inserts a converted form of that copy and
 * reports the outcome through NotifyEmptyTitleJob on the main dispatcher.
 */
package app.album.ui2

import com.rallevex.lovedays.album.MoveSelectViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.model.AlbumModel

/**
 * 删除选中项后，按输入更新相册描述、数量与大小并保存，再在主线程回调结果。
 */
class SaveAlbumNameJob(
    private val model: MoveSelectViewModel,
    private val selected: List<AlbumModel>,
    private val titleRef: Ref.ObjectRef<String>,
    private val defaultNameRef: Ref.ObjectRef<String>,
    private val countRef: Ref.IntRef,
    private val sizeRef: Ref.IntRef,
    private val onResult: (firstIn: Boolean, isEmpty: Boolean) -> Unit,
) {

    suspend operator fun invoke() {
        model.repository.deleteAll(selected)
        // titleRef 为空时沿用相册原描述，否则取 defaultNameRef（为空则用空串）
        val nameRef = Ref.ObjectRef<String>()
        // model.album must be non-null here and at the copy below; otherwise !! throws after the
        // deletion has already run.
        nameRef.element = if (titleRef.element.isEmpty()) {
            model.album!!.describe
        } else {
            if (defaultNameRef.element.isEmpty()) "" else defaultNameRef.element
        }
        // copy keeps every other field of the current album; the count and size are taken from the
        // refs as given.
        val album = model.album!!.copy(describe = nameRef.element, number = countRef.element, sumSize = sizeRef.element)
        model.album = album
        // 保存相册
        model.albumRepository.insert(com.bumptech.glide.d_2.y(album))
        withContext(Dispatchers.Main.immediate) {
            // The empty check runs on the chosen description, not on titleRef. So isEmpty is true
            // when an empty stored description is kept or when defaultNameRef is empty.
            NotifyEmptyTitleJob(onResult, nameRef)()
        }
    }
}
