/*
 * Handles a tap on a font row in the typeface dialog and can be passed wherever a (Font, Int) ->
 * Unit is expected. An available font is selected and reported at once; otherwise it is downloaded
 * first and the outcome decides what follows.
 */
package app.font

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceAdapter
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog
import com.rallevex.lovedays.utils.font.Font

class FontClickHandler(
    private val dialog: TypeFaceDialog,
    private val recyclerView: RecyclerView
) : Function2<Font, Int, Unit> {
    override fun invoke(font: Font, position: Int) {
        // Reading managerLazy.value creates the manager on the first click if it does not yet
        // exist.
        if (!dialog.fontContext.managerLazy.value.isAvailable(font)) {
            dialog.fontContext.download(font) { isSuccess: Boolean, needSelect: Boolean ->
                if (this.dialog.context == null) return@download
                if (!isSuccess) {
                    Toast.makeText(
                        this.dialog.requireContext(),
                        R.string.download_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // When needSelect is true, the row is selected and the font id reported; when
                    // it is false, only the row is redrawn.
                    if (needSelect) {
                        (this.recyclerView.adapter as TypeFaceAdapter).selectItem(position)
                        this.dialog.callback?.onTypefacePicked(font.id)
                    } else {
                        (this.recyclerView.adapter as TypeFaceAdapter).notifyItemChanged(position)
                    }
                }
            }
        } else {
            (recyclerView.adapter as TypeFaceAdapter).selectItem(position)
            dialog.callback?.onTypefacePicked(font.id)
        }
    }
}
