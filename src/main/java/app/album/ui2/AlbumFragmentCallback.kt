/*
 * Handles the album fragment's per-album menu and the dialogs it opens, with ak choosing each
 * instance's role. A menu ItemAction opens a rename input dialog, launches the cover screen or
 * opens a delete confirmation. The rename dialog gets a new instance with ak 1 to wire its
 * callbacks, which installs ak 0 to apply the entered name. The delete confirmation gets ak 2 to
 * receive its result. Each step logs an analytics event, and album changes run on the IO
 * dispatcher in the view model's scope.
 */
package app.album.ui2

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.data.AlbumOperation
import app.dialog.InputCallbacks
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.CoverActivity
import app.util2.DialogFactory
import app.util2.DialogHelper
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.rallevex.utils.adapter.ItemAction

class AlbumFragmentCallback(
    val f: AlbumFragment,
    val a: AlbumModel,
    val ak: Int,
) : (Any?) -> Unit {
    /**
     * The argument type follows ak: a String for 0, InputCallbacks for 1 and an ItemAction
     * otherwise; any other type throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (ak) {
            0 -> {
                it as String
                MobclickAgent.onEventObject(
                    f.requireContext(),
                    "EditAlbumPage_Click",
                    mapOf("EditAlbumPage_Click" to "确定")
                )

                val album = AlbumModel.copy(a, it, null, 0, 0, 0x7FE)
                f.viewModel.run {
                    // The update runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                    // with the view model rather than with the fragment.
                    viewModelScope.launch(Dispatchers.IO) {
                        updateAlbum(album)
                    }
                }

            }
            1-> {
                it as InputCallbacks
                // Both callbacks capture the same fragment and album, so the entered text is
                // applied to the album this menu was opened for.
                it.onValue = AlbumFragmentCallback(f, a, 0)
                it.onAction = AlbumFragmentCancelAction(f,0)
            }
            else -> {
                onItemAction(it as ItemAction)
            }
        }
    }

    fun onItemAction(action: ItemAction) {
        when (ak) {
            2 -> {
                // Only DONE1 deletes; any other button result just logs the cancel event.
                if (action == ItemAction.DONE1) {
                    MobclickAgent.onEventObject(
                        f.requireContext(),
                        "DeleteAlbumWindow_Click",
                        mapOf("DeleteAlbumWindow_Click" to "删除")
                    )
                    val albumId = a.id
                    val operation = AlbumOperation.DELETE
                    f.viewModel.run {
                        viewModelScope.launch(Dispatchers.IO) {
                            deleteAlbum(albumId, operation)
                        }
                    }
                } else {
                    MobclickAgent.onEventObject(
                        f.requireContext(),
                        "DeleteAlbumWindow_Click",
                        mapOf("DeleteAlbumWindow_Click" to "取消")
                    )
                }
            }
            else -> {
                // Menu actions are matched by ordinal, so reordering ItemAction changes which
                // branch runs; ordinals other than 2, 3 and 4 do nothing.
                when (action.ordinal) {
                    // rename the album
                    2 -> {
                        MobclickAgent.onEventObject(
                            f.requireContext(),
                            "Album_More_Click",
                            mapOf("Album_More_Click" to "编辑相册名称")
                        )
                        // The dialog is prefilled with the album's current name and gets an ak 1
                        // callback that installs its value and cancel handlers.
                        DialogHelper.createInputDialog(
                            f.getString(2131951874),
                            a.name,
                            0,
                            AlbumFragmentCallback(f, a, 1)
                        ).apply {
                            hint = f.getString(2131951650)
                            completedText = f.getString(2131951847)
                            required = true
                        }.show(f.childFragmentManager, "")
                    }
                    // change the album cover
                    3 -> {
                        MobclickAgent.onEventObject(
                            f.requireContext(),
                            "Album_More_Click",
                            mapOf("Album_More_Click" to "编辑相册封面")
                        )
                        val intent = Intent(f.requireContext(), CoverActivity::class.java)
                        intent.putExtra("album", a)
                        // Launching through coverLauncher rather than startActivity lets the
                        // fragment receive the cover screen's result.
                        f.coverLauncher.launch(intent)
                    }
                    // ask before deleting the album
                    4 -> {
                        MobclickAgent.onEventObject(
                            f.requireContext(),
                            "Album_More_Click",
                            mapOf("Album_More_Click" to "删除相册")
                        )
                        DialogFactory.newAlertDialog(
                            2131558508,
                            titleResId = 2131951842,
                            negativeTextResId = 2131951751,
                            positiveTextResId = 2131951840,
                            callback = AlbumFragmentCallback(f, a, 2)
                        ).show(f.childFragmentManager, "")
                    }
                }
            }
        }
    }
}
