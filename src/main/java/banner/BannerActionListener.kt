/*
 * Routes a view callback to the activity's banner methods by mode.
 */
package banner

import android.view.View

import com.rallevex.lovedays.ui.activity.BaseActivity

class BannerActionListener(private val activity: BaseActivity, private val mode:Int):(View) -> Unit{
    override fun invoke(view: View) {
        when(mode){
            // Only 0 removes; any other mode inserts.
            0 -> activity.removeBanner(view)
            else -> activity.insertBanner(view)
        }
    }

}
