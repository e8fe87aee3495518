/*
 * Serves as a callback for the album fragment, with ak choosing whether it forwards window insets,
 * opens a newly created album or wires the create-album input dialog.
 */
package app.album.ui2

import android.content.Intent
import androidx.core.view.WindowInsetsCompat
import app.dialog.InputCallbacks
import app.media.model.AlbumModel
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.ui.activity.MainActivity

class AlbumFragmentLambda(
    private val f: AlbumFragment,
    private val ak: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (ak) {
            0 -> {
                it as WindowInsetsCompat
                // The inset is passed on only while the fragment is attached, and the cast assumes
                // the host activity is MainActivity.
                if (f.activity != null) {
                    (f.activity as MainActivity).onTabSelected(it.systemWindowInsetTop)
                }
            }
            1 -> {
                val intent = Intent(f.requireContext(), AFileActivity::class.java)
                intent.putExtra("album", (it as AlbumModel))
                intent.putExtra("is_new", true)
                f.startActivity(intent)
            }
            else -> {
                // The value callback creates the album through AlbumCreateHandler, and cancelling
                // logs the create-page event.
                it as InputCallbacks
                it.onValue = AlbumCreateHandler(f)
                it.onAction = AlbumFragmentCancelAction(f, 1)
            }
        }
    }
}
