/*
 * One callback with two roles chosen by kind: kind 0 saves the view to the gallery, and any other
 * kind installs a kind-0 instance as the PermissionCallbacks' onAllGranted handler.
 */
package app.brivavik.callback

import android.view.View
import com.rallevex.lovedays.brivavik.ShareBaseActivity
import callback.PermissionCallbacks

class ViewActionCallback(
    private val activity: ShareBaseActivity,
    private val view: View,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> activity.saveViewToGallery(view)
            else -> (param as PermissionCallbacks).onAllGranted = ViewActionCallback(activity, view, 0)
        }
    }
}
