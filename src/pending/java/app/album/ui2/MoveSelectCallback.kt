/*
 * Runs saveAlbumName with the captured items, file and counter refs and completion callback once
 * the user confirms; a false answer does nothing.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import app.media.model.FileModel
import com.rallevex.lovedays.album.MoveSelectViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoveSelectCallback(
    val viewModel: MoveSelectViewModel,
    val items: List<FileModel>,
    val sourceRef: Ref.ObjectRef<File>,
    val targetRef: Ref.ObjectRef<File>,
    val countRef: Ref.IntRef,
    val indexRef: Ref.IntRef,
    val onDone: (index: Int, count: Int) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed)
            // The launch is tied to viewModelScope, so it is cancelled if the view model is
            // cleared.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                saveAlbumName(viewModel, items, sourceRef, targetRef, countRef, indexRef, onDone)
            }
    }
}
