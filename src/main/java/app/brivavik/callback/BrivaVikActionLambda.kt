package app.brivavik.callback

import androidx.lifecycle.lifecycleScope
import callback.PermissionCallbacks
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Avatar photo steps of the love-day screens, picked by kind. Kind 0 runs after the "photo"
 * interstitial with the option chosen in the photo dialog ([id] 26 or 28 take a photo for the
 * first or second avatar, 27 or 29 pick one from the album, as BrivaVikViewModel.onUriPicked
 * reads them): BrivaVikSuspendAction stores the option and posts status 25 (camera) or 26
 * (album), which the screen answers with the camera or storage permission request. Kind 8
 * (camera) and kind 10 (storage) receive the request's PermissionCallbacks and set kind 9 or 11
 * as its granted handler; kind 9 then takes the photo and kind 11 opens the album,
 * each first releasing the tap guard the request set (a grant can arrive at once).
 */
class BrivaVikActionLambda(
    private val id: Int,
    private val kind: Int,
    private val fragment: BrivaVikBaseFragment
) : Function1<Any?, Unit> {

    constructor(fragment: BrivaVikBaseFragment, kind: Int) : this(0, kind, fragment)

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> fragment.lifecycleScope.launch(block = BrivaVikSuspendAction(fragment, id, null) as suspend CoroutineScope.() -> Unit)
            8 -> (param as PermissionCallbacks).onAllGranted = BrivaVikActionLambda(fragment, 9)
            10 -> (param as PermissionCallbacks).onAllGranted = BrivaVikActionLambda(fragment, 11)
            // The grant continues the request that set the 500 ms tap guard, so it releases it first.
            9 -> { fragment.isRequestingPermission = false; fragment.takePhoto() }
            else -> { fragment.isRequestingPermission = false; fragment.pickFromAlbum() }
        }
    }
}
