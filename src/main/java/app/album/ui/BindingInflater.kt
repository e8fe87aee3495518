/*
 * Sets the given layout as the activity's content view through DataBindingUtil and returns the
 * resulting binding. Every kind takes the same path, and each call sets the content view again.
 */
package app.album.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rallevex.lovedays.ui.activity.BaseActivity

class BindingInflater<T : ViewDataBinding>(
    private val activity: BaseActivity,
    private val layoutId: Int,
    private val kind: Int
) : Function0<T> {
    private fun createBinding(): T =
        DataBindingUtil.setContentView(activity, layoutId)

    override fun invoke(): T = when (kind) {
        0 -> createBinding()
        1 -> createBinding()
        else -> createBinding()
    }
}
