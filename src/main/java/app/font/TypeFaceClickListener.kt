package app.font

import android.view.View
import com.rallevex.lovedays.ui.dialog.typeface.TypeFaceDialog

/**
 * Clicks of the font dialog that close it without confirming: kind 0 is a tap on the dialog's
 * root (the area around the sheet), kind 1 the cancel button. onDismiss then hands back the font
 * the dialog opened with.
 */
class TypeFaceClickListener(private val dialog: TypeFaceDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
