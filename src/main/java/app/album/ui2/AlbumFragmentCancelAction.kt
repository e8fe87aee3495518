/*
 * Logs the cancel analytics event for one of the album fragment's dialogs: ak 0 for the rename
 * dialog wired by AlbumFragmentCallback, any other value for the create dialog wired by
 * AlbumFragmentLambda.
 */
package app.album.ui2

import com.rallevex.lovedays.album.AlbumFragment
import com.umeng.analytics.MobclickAgent

class AlbumFragmentCancelAction(
    private val f: AlbumFragment,
    private val ak: Int,
) : () -> Unit {
    override fun invoke() {
        when (ak) {
            0 -> {
                MobclickAgent.onEventObject(
                    f.requireContext(),
                    "EditAlbumPage_Click",
                    mapOf("EditAlbumPage_Click" to "取消")
                )

            }
            else -> {
                MobclickAgent.onEventObject(
                    f.requireContext(),
                    "CreateAlbumPage_Click",
                    mapOf("CreateAlbumPage_Click" to "取消")
                )

            }
        }
    }
}
