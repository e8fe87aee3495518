package limits

import androidx.fragment.app.FragmentActivity
import app.util2.DialogFactory
import com.rallevex.lovedays.R
import com.rallevex.utils.dialog.CustomAlertDialog

/**
 * Limit checks of the editors. When a limit is hit the user gets the same "maximum reached" alert
 * as the media picker shows.
 */
object DebugFlags {
    /**
     * Returns limitHit. When it is true, an alert with [message] and an OK button is shown:
     * [onResult] receives the dialog's result, and [swapDialog] stores the new dialog and hands
     * back the one it replaces, which is dismissed so only one stays open.
     */
    @JvmStatic
    fun checkLimit(
        limitHit: Boolean,
        activity: FragmentActivity,
        message: String,
        onResult: (Any?) -> Any?,
        swapDialog: (Any?) -> Any?
    ): Boolean {
        if (limitHit) {
            val dialog = DialogFactory.newAlertDialog(
                R.layout.dialog_select_max,
                tipStr = message,
                positiveTextResId = R.string.ok,
                callback = onResult
            )
            (swapDialog(dialog) as CustomAlertDialog?)?.dismiss()
            dialog.show(activity.supportFragmentManager, null)
        }
        return limitHit
    }
}
