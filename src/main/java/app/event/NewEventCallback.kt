/*
 * Routes every callback of the new-event screen through one class. Each instance carries a kind,
 * and invoke casts its argument by that kind and sends it to handleResult, handleAdResult,
 * handleStringChoice, configurePermissionRequest or onImageSourceChosen. Dialogs, permission
 * requests and interstitials are given a fresh NewEventCallback of another kind, so a flow hops
 * from kind to kind; for example, save click 100 leads to permission kind 2, then granted kind 1,
 * then SaveEventCoroutine. Event edits never change the event in place: they post a modified copy
 * of viewModel.getEvent() to eventData.
 */
package app.event

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.lovedays.App
import com.rallevex.lovedays.event.NewEventActivity
import com.rallevex.lovedays.event.NewEventViewModel
import com.rallevex.lovedays.ui.activity.album.AlbumActivity
import com.rallevex.lovedays.ui.dialog.CustomTimePickerDialog
import com.rallevex.lovedays.ui.dialog.EventBackgroundDialog
import com.rallevex.lovedays.ui.dialog.EventRemindDialog
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.time.LocalTime
import java.util.ArrayList
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.DialogCallbacks
import app.dialog.PickerCallbacks
import app.dialog.InputCallbacks
import app.permission.PermissionRequester
import callback.PermissionCallbacks
import app.calendar.TlsUtil
import date.DatePickedResult
import app.album.ui2.MoveSelectDispatchLambda
import ads.flow.AdManager
import ads.flow.AdShowResult
import app.util2.DialogHelper
import app.util2.DialogFactory

// Shared callback of the new-event screen; [kind] selects which action runs.
class NewEventCallback(
    private val activity: NewEventActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    // Kind 13 receives the chosen remind type; other kinds receive a clicked action id.
    fun handleResult(value: Int) {
        if (kind == 13) {
            val model: NewEventViewModel = activity.viewModel
            // The copy starts from getEvent() and goes through postValue, which is how every edit
            // in this class is published.
            val event = EventModel.copy(activity.viewModel.getEvent(), 0L, null, 0L, 0L, value, false, 0L, null, 0L, 0x7EF)
            model.eventData.postValue(event)
            return
        }
        // -1 is the back action. The screen closes at once only when eventData still equals the
        // model's original event; any difference shows the discard dialog first.
        if (value == -1) {
            val name = activity.clickEventName
            MobclickAgent.onEventObject(activity, name, mapOf(name to "\u8fd4\u56de"))
            val model = activity.viewModel
            // The !! throws if eventData was never set, so the back action needs a loaded event.
            val current = model.eventData.value!!
            if (model.event != current) {
                activity.showDiscardDialog()
            } else {
                activity.finish()
            }
            return
        }
        when (value) {
            // 21 closes the screen with no unsaved-changes check, unlike -1.
            21 -> activity.finish()
            35 -> {
                // 35 asks for confirmation. Only the positive button acts, through
                // DialogClickListener kind 1; the negative button just dismisses.
                val dialog = MaterialAlertDialogBuilder(activity)
                    .setBackground(activity.resources.getDrawable(2131231094, activity.theme))
                    .setMessage(2131951891).setPositiveButton(2131951847, DialogClickListener(activity, 1))
                    .setNegativeButton(2131951846, null).show()
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. getButton
                // returns them only after show(), which is why the colors are set afterwards.
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, 2131100377))
                dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, 2131100377))
            }
            29 -> {
                val application: Application = activity.application
                // 29 shows an interstitial under the key save_count, paced by
                // saveEventInterstitialInterval from the app config. Its kind 0 callback finishes
                // the screen when it receives an AdShowResult.
                AdManager.showInterstitial(
                    activity, "save_count", (application as App).config.saveEventInterstitialInterval, 0,
                    NewEventCallback(activity, 0), 1016
                )
            }
            30 -> {
                // 30 works like 35 but has a single button, routed to DialogClickListener kind 2.
                AlertDialog.Builder(activity).setMessage(2131951906)
                    .setPositiveButton(2131951847, DialogClickListener(activity, 2)).show().getButton(-1)
                    .setTextColor(ContextCompat.getColor(activity, 2131100377))
            }
            100 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u4fdd\u5b58"))
                // While isEditing is true, further 100 clicks do nothing; ResetSaveFlagCoroutine
                // clears the flag after 1.5 s.
                if (!activity.isEditing) {
                    activity.saveEvent()
                    val requester = PermissionRequester()
                    val title = activity.getString(2131952141)
                    val message = activity.getString(2131952137)
                    // Kind 2 sets the request's onAllGranted to kind 1, which sets loading and runs
                    // SaveEventCoroutine on Dispatchers.Default.
                    requester.requestFromActivity(
                        activity, title, message,
                        arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"),
                        NewEventCallback(activity, 2)
                    )
                }
            }
            101 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u7f6e\u9876"))
                val model = activity.viewModel
                val event = model.getEvent()
                // 101 flips toTop and passes the current time with it, so each click toggles the
                // pin state; for example, false becomes true.
                val updated = EventModel.copy(event, 0L, null, 0L, 0L, 0, !event.toTop, System.currentTimeMillis(), null, 0L, 0x79F)
                model.eventData.postValue(updated)
            }
            6 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u7eaa\u5ff5\u65e5\u6807\u9898"))
                val title = activity.getString(2131951897)
                // 6 opens an input dialog prefilled with the current title. Kind 15 points the
                // dialog's onValue at kind 14, which posts the entered text into the event.
                DialogHelper.createInputDialog(title, activity.viewModel.getEvent().title, 0, NewEventCallback(activity, 15))
                    .show(activity.supportFragmentManager, "")
            }
            7 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u65e5\u671f"))
                val title = activity.getString(2131951890)
                val event = activity.viewModel.getEvent()
                val setup = NewEventCallback(activity, 12)
                // Chain: kind 12 sets onValue to kind 11, which converts the picked date with
                // TlsUtil.toEpochDay into the event day.
                DialogFactory.newDatePickerDialog(title, false, event.day, setup)
                    .show(activity.supportFragmentManager, "")
            }
            8 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u63d0\u9192\u7c7b\u578b"))
                // The remind dialog sends its choice back through kind 13.
                val callback = NewEventCallback(activity, 13)
                val dialog = EventRemindDialog()
                dialog.callback = callback
                dialog.show(activity.supportFragmentManager, null)
            }
            9 -> {
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u63d0\u9192\u65f6\u95f4"))
                val current = activity.viewModel.eventData.value!!
                // The event's time is read as nanoseconds since midnight. Any value outside 0
                // until 86,400,000,000,000 makes ofNanoOfDay throw DateTimeException.
                val time = LocalTime.ofNanoOfDay(current.time)
                // The picked time goes to MoveSelectDispatchLambda kind 2, not back through this
                // class.
                val listener = MoveSelectDispatchLambda(activity, 2)
                val dialog = CustomTimePickerDialog()
                dialog.selectedTime = time
                dialog.onTimeSelected = listener
                dialog.show(activity.supportFragmentManager, "")
            }
            10 -> {
                // A background dialog that is still open is dismissed first, so backgroundDialog
                // tracks at most one. dismissAllowingStateLoss also works after
                // onSaveInstanceState, where dismiss would throw.
                val shown: BottomSheetDialogFragment? = activity.backgroundDialog
                if (shown != null) {
                    shown.dismissAllowingStateLoss()
                    activity.backgroundDialog = null
                }
                val name = activity.clickEventName
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u80cc\u666f\u56fe\u7247"))
                val model = activity.viewModel
                // Builds 30 candidate URLs by formatting backgroundUrlTemplate with each number
                // from 1 to 30; for example, a template bg_%d yields bg_1 through bg_30.
                val range = 1..30
                val list = ArrayList<EventBackgroundModel>()
                val iterator = range.iterator()
                while (iterator.hasNext()) {
                    // copyOf only wraps the Int as the single vararg argument to String.format.
                    val args = Arrays.copyOf(arrayOf(iterator.nextInt()), 1)
                    val url = String.format(model.backgroundUrlTemplate, *args)
                    list.add(EventBackgroundModel(url))
                }
                // Mark the background the event currently uses.
                for (background in list) {
                    val uri = background.uri
                    val current = model.eventData.value!!
                    // Selection uses plain equality with the event's background. A background that
                    // matches no generated URL, such as a user photo, leaves every entry
                    // unselected.
                    background.selected = uri == current.background
                }
                // Kind 10 fills the PickerCallbacks before the dialog receives them. Cancel takes
                // a photo (NewEventPhotoAction 0), dismiss picks from the album
                // (NewEventPhotoAction 1), and select posts a built-in background through kind 9.
                val setup = NewEventCallback(activity, 10)
                val dialog = EventBackgroundDialog()
                dialog.backgrounds = list
                val callbacks = PickerCallbacks()
                setup(callbacks)
                dialog.listener = callbacks
                // The dialog is stored so the next 10 click can dismiss it.
                activity.backgroundDialog = dialog
                dialog.show(activity.supportFragmentManager, null)
            }
            else -> Unit
        }
    }

    /**
     * Runs after an interstitial and ignores what the result says. Kind 0 closes the screen; kind
     * 7 launches CameraPermissionTask; kind 8 and any other kind launch StoragePermissionTask.
     * launchWhenResumed holds these tasks until the activity is resumed again after the ad.
     */
    fun handleAdResult(result: AdShowResult) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            7 -> {
                activity.lifecycleScope.launchWhenResumed(CameraPermissionTask(activity, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                activity.lifecycleScope.launchWhenResumed(StoragePermissionTask(activity, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Kind 9 stores a chosen built-in background URL and logs it under clickEventName plus _bg.
     * Every other kind (14 in practice) stores the text entered in the title dialog.
     */
    fun handleStringChoice(value: String) {
        when (kind) {
            9 -> {
                val model: NewEventViewModel = activity.viewModel
                val event = EventModel.copy(activity.viewModel.getEvent(), 0L, null, 0L, 0L, 0, false, 0L, value, 0L, 0x77F)
                model.eventData.postValue(event)
                val name = activity.clickEventName.plus("_bg")
                MobclickAgent.onEventObject(activity, name, mapOf(name to "\u5185\u7f6e\u80cc\u666f"))
            }
            else -> {
                val model = activity.viewModel
                val event = EventModel.copy(activity.viewModel.getEvent(), 0L, value, 0L, 0L, 0, false, 0L, null, 0L, 0x7FD)
                model.eventData.postValue(event)
            }
        }
    }

    /**
     * Maps each permission-request kind to the kind that runs once all permissions are granted: 2
     * to 1 (save), 4 to 3 (camera capture), and 6 or any other kind to 5 (album).
     */
    fun configurePermissionRequest(request: PermissionCallbacks) {
        when (kind) {
            2 -> {
                request.onAllGranted = NewEventCallback(activity, 1)
            }
            4 -> {
                request.onAllGranted = NewEventCallback(activity, 3)
            }
            else -> {
                request.onAllGranted = NewEventCallback(activity, 5)
            }
        }
    }

    /**
     * The kind alone decides the action: 1 saves, 3 captures a photo, and every other kind opens
     * AlbumActivity.
     */
    fun onImageSourceChosen(granted: Boolean) {
        when (kind) {
            1 -> {
                val model = activity.viewModel
                // loading is set before the save coroutine starts, so progress can show for its
                // whole run. The save itself runs on Dispatchers.Default, off the main thread.
                model.loading.postValue(java.lang.Boolean.TRUE)
                model.viewModelScope.launch(Dispatchers.Default, block = SaveEventCoroutine(model, null) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                val model = activity.viewModel
                val dir = File((model.getApplication<App>()).getExternalFilesDir(null), "photos")
                // The photos directory is created on first use under the app's external files
                // directory.
                if (!dir.exists()) {
                    dir.mkdir()
                }
                // Naming each file by currentTimeMillis gives each capture its own file, such as
                // <millis>.jpeg.
                val photo = File(dir, "${System.currentTimeMillis()}.jpeg")
                val uri: Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(
                        model.getApplication(),
                        "${(model.getApplication<App>()).packageName}.fileprovider",
                        photo,
                    )
                } else {
                    uri = Uri.fromFile(photo)
                }
                // pendingUri is stored before launching so the capture result handler can find the
                // photo the camera writes to this URI.
                model.pendingUri = uri
                activity.takePictureLauncher.launch(uri)
            }
            else -> {
                // The album screen's result comes back through startActivityLauncher.
                val intent = Intent(activity, AlbumActivity::class.java)
                activity.startActivityLauncher.launch(intent)
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            // The kind fixes what arg must be: 0, 7 and 8 take an AdShowResult, 1, 3 and 5 a Boolean,
            // 2, 4 and 6 a PermissionCallbacks, 9 and 14 a String. Any other kind takes a Number.
            // A mismatched pair throws ClassCastException.
            0, 7, 8 -> handleAdResult(arg as AdShowResult)
            1, 3, 5 -> onImageSourceChosen((arg as Boolean))
            2, 4, 6 -> configurePermissionRequest(arg as PermissionCallbacks)
            9, 14 -> handleStringChoice(arg as String)
            10 -> {
                val callbacks = arg as PickerCallbacks
                callbacks.onCancel = NewEventPhotoAction(activity, 0)
                callbacks.onDismiss = NewEventPhotoAction(activity, 1)
                callbacks.onSelect = NewEventCallback(activity, 9)
            }
            11 -> {
                val result = arg as DatePickedResult
                val model = activity.viewModel
                val event = EventModel.copy(activity.viewModel.getEvent(), 0L, null, TlsUtil.toEpochDay(result), 0L, 0, false, 0L, null, 0L, 0x7FB)
                model.eventData.postValue(event)
            }
            12 -> {
                val callbacks = arg as DialogCallbacks
                callbacks.onValue = NewEventCallback(activity, 11)
            }
            // Kind 13 behaves like the else branch here. handleResult then takes its remind-type
            // path because kind is 13.
            13 -> handleResult((arg as Number).toInt())
            15 -> {
                val callbacks = arg as InputCallbacks
                callbacks.onValue = NewEventCallback(activity, 14)
            }
            else -> handleResult((arg as Number).toInt())
        }
    }
}
