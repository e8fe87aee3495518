/*
 * Runs the delete flow of the move-select page as a one-argument function chosen by kind. Any kind
 * other than 0 logs an analytics click and starts DeleteFilesCoroutine on the view model's scope.
 * It hands that coroutine a kind-0 instance of this class for the confirm step and a kind-0
 * MoveSelectDispatchLambda, which sets the album result and may finish the page. Kind 0 takes a
 * callback and shows the confirm dialog.
 */
package app.album.ui2

import androidx.lifecycle.viewModelScope
import app.util2.DialogFactory
import com.rallevex.lovedays.album.MoveSelectActivity
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MoveSelectActionLambda(
    @JvmField val activity: MoveSelectActivity,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // shows the confirm dialog; its answer goes to confirmCall
                @Suppress("UNCHECKED_CAST")
                val confirmCall = p1 as (Any?) -> Any?
                // The dialog's answer (DONE1 to delete) is passed to confirmCall.
                val dialog = DialogFactory.newAlertDialog(2131558508, 2131951843, "", "",
                    2131951751, 2131951840, confirmCall
                )
                dialog.show(activity.supportFragmentManager, "")
            }
            else -> {
                MobclickAgent.onEventObject(activity, "AlbumFilePage_Manage_Click",
                    mapOf("AlbumFilePage_Manage_Click" to "删除")
                )

                val model = activity.viewModel
                val action = MoveSelectActionLambda(activity, 0)
                val dispatch = MoveSelectDispatchLambda(activity, 0)
                // The coroutine starts on the main dispatcher, and each tap builds new action and
                // dispatch lambdas.
                model.viewModelScope.launch(Dispatchers.Main) { DeleteFilesCoroutine(model, dispatch, action)() }
            }
        }
        return Unit
    }
}
