/*
 * Splits the view model's files into those selected for a move and those that stay, tallying how
 * the source album changes. Selected items lower the image or video count and flag the cover if it
 * is among them. The first unselected item's uri becomes the replacement cover, and the selected
 * data are mapped into AlbumFile rows. The result then goes to MoveSelectApplyCoroutine on the
 * main dispatcher.
 */
package app.album.ui2

import album.store.AlbumFile
import com.bumptech.glide.x
import com.rallevex.lovedays.album.MoveSelectViewModel
import com.rallevex.lovedays.media.model.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MoveSelectFilterCoroutine(viewModel: MoveSelectViewModel, onUpdate: (Boolean, Boolean)->Unit, onSave: (MoveSelectCallback) -> Unit) {
    // Ref holders let the later MoveSelectCallback read and change the same values computed here.
    val coverInRemoveList = Ref.ObjectRef<String>()
    coverInRemoveList.element = ""
    val albumCover = Ref.ObjectRef<String>()
    albumCover.element = ""
    val imageCount = Ref.IntRef()
    imageCount.element = viewModel.album!!.imageCount
    val videoCount = Ref.IntRef()
    videoCount.element = viewModel.album!!.videoCount

    val list = ArrayList<AlbumFile>(
            viewModel.files.value!!.filter {
                var keep = false
                if (it.data.selected) {
                    keep = true
                    when (it.data.mediaType) {
                        MediaType.IMAGE -> {
                            if (imageCount.element >= 0) {
                                imageCount.element = imageCount.element - 1 
                            }
                        }
                        MediaType.VIDEO -> {
                            if (videoCount.element >= 0) {
                                videoCount.element = videoCount.element - 1 
                            }
                        }
                        else -> {}
                    }

                    if (it.data.uri == viewModel.album!!.cover) {
                        coverInRemoveList.element = viewModel.album!!.cover
                    }
                } else {
                    // Files are visited in list order, so the first kept file supplies albumCover:
                    // for A (selected), B, C the cover is B's uri.
                    if (albumCover.element.isEmpty()) {
                        albumCover.element = it.data.uri
                    }
                }
                keep
            }.map {
                it.data.x()
            }
    )

    withContext(Dispatchers.Main.immediate) {
        MoveSelectApplyCoroutine(list, onUpdate, onSave, viewModel, coverInRemoveList, albumCover, imageCount, videoCount)
    }
}
