/*
 * Refreshes the move-select buttons whenever the selected count changes. The cancel button shows
 * the select-all-cancel text when the count equals the adapter's item count. The second and action
 * buttons are enabled with black and red text for a nonzero count, and disabled in grey at zero.
 */
package app.album.ui2

import android.graphics.Color
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter

class MoveSelectCountUpdater(private val activity: MoveSelectActivity) : (Int?) -> Unit {

    override fun invoke(t: Int?) {
        // 选择数量变化时更新UI
        if (t == (activity.binding.recyclerView.adapter as MoveSelectAdapter).itemCount) {
            activity.binding.cancelButton.setText(activity.getString(R.string.select_allcancel))
        } else {
            activity.binding.cancelButton.setText(activity.getString(R.string.select_all))
        }

        // A null count is not 0, so null enables both buttons.
        if (t != 0) {
            activity.binding.secondButton.isEnabled = true
            activity.binding.actionButton.isEnabled = true
            activity.binding.secondButton.setTextColor(Color.parseColor("#000000"))
            activity.binding.actionButton.setTextColor(Color.parseColor("#FF5555"))
        } else {
            activity.binding.secondButton.isEnabled = false
            activity.binding.actionButton.isEnabled = false
            activity.binding.secondButton.setTextColor(Color.parseColor("#878789"))
            activity.binding.actionButton.setTextColor(Color.parseColor("#878789"))
        }
    }
}
