/*
 * Routes a dozen platform and library callbacks (image crop completion, color picking, easing,
 * activity results, window insets, keyboard content commits, fragment results, bottom navigation
 * and ad SDK start-up) through one class whose only state is the constructor's target and mode.
 * Each callback casts target to the one type it expects, and for crop completion, activity results
 * and navigation the mode integer chooses which branch runs. A target that does not match the
 * callback and mode in use fails with a ClassCastException at the first cast. Most branches then
 * hand the work to the target's view model, binding, coroutine scope or result, rather than
 * keeping anything here.
 */
package androidx.constraintlayout.core.state

import app.media.model.AlbumModel
import app.media.model.FileModel
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.crop.CropSaveCoroutine
import app.crop.ImageCrop
import kotlinx.coroutines.CoroutineScope
import callbacks.SettingCallbacks
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.rallevex.ad.AdProvider
import com.rallevex.ad.impl.applovin.ApplovinAdProvider
import com.rallevex.lovedays.App
import com.rallevex.lovedays.album.AFileDetailListActivity
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.AlbumAdapter
import com.rallevex.lovedays.event.EventDetailFragment
import com.rallevex.lovedays.event.EventListActivity
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import com.rallevex.lovedays.brivavik.BrivaVikFragment
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity
import com.rallevex.lovedays.note.NoteFragment
import com.rallevex.lovedays.ui.activity.MainActivity
import com.rallevex.lovedays.ui.dialog.ThemeDialog
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity
import com.rallevex.lovedays.vip.ResultLauncherFragment
import com.umeng.analytics.MobclickAgent
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImageView.CropResult
import com.theartofdev.edmodo.cropper.CropImageView.OnCropImageCompleteListener
import java.io.File
import java.util.Timer
import java.util.TimerTask
import prompt.CommentPrompt
import com.jaredrummler.android.colorpicker.ColorPickerView
import app.note.ui.DelayedActionTask

/**
 * Shared callback implementation; [mode] selects which behaviour runs and
 * [target] is the object that behaviour acts on.
 */
class SharedCallbacks(
    val target: Any,
    val mode: Int,
) : Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    NavigationBarView.OnItemSelectedListener,
    AppLovinSdk.SdkInitializationListener, OnCropImageCompleteListener,
    BottomNavigationView.OnNavigationItemSelectedListener, ColorPickerView.OnColorChangedListener,
    OnApplyWindowInsetsListener, ActivityResultCallback<Any> {

    /**
     * Mode 13 serves one crop screen and every other mode serves the media crop screen; both stop
     * at the first tab when no crop rectangle is stored for index 0.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropResult) {
        when (this.mode) {
            13 -> {
                val activity = this.target as ImageCropActivity
                val rect = activity.cropRects[0]
                if (rect == null) {
                    val tabLayout = activity.binding.tabs
                    // Selecting tab 0 brings the user back to the first image instead of saving
                    // without a rectangle.
                    tabLayout.selectTab(tabLayout.getTabAt(0))
                } else {
                    // The temporary JPEG is made in the app's private files directory, so writing
                    // it needs no storage permission.
                    val file = File.createTempFile("love_day_bg", ".jpg", activity.filesDir)
                    val dispatcher = Dispatchers.IO
                    // Saving runs on the IO dispatcher in the activity's cropHelper scope, so the
                    // disk write stays off the main thread.
                    activity.cropHelper.launch(dispatcher, block = CropSaveCoroutine(result, rect, activity, activity.binding, file, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            else -> {
                val activity = this.target as com.rallevex.lovedays.media.crop.ImageCropActivity
                // With exactly one image there is nothing to combine: the cropped uri goes back
                // under "uri1" with -1 (RESULT_OK), and the activity closes.
                if (activity.imageCrops!!.size == 1) {
                    val intent = Intent()
                    intent.putExtra("uri1", result.uri.toString())
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    val rect = activity.cropRects[0]
                    if (rect == null) {
                        val tabLayout = activity.binding.tabs
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    } else {
                        // The temp file name is built from the first ImageCrop's fileName; a null
                        // imageCrops list throws here, as it already would have at the size check.
                        val file = File.createTempFile((activity.imageCrops!![0] as ImageCrop).fileName, ".jpg", activity.filesDir)
                        val dispatcher = Dispatchers.IO
                        (activity.lazyValue.value as CoroutineScope).launch(dispatcher, block = CropSaveCoroutine(result, rect, activity, file, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }

    /**
     * The picked color is passed straight to the dialog's handler, with no checks of its own on
     * the value.
     */
    override fun onColorChanged(color: Int) {
        val dialog = this.target as ThemeDialog
        val handler = dialog.callback
        // With no callback set, the picked color is ignored.
        if (handler != null) {
            handler.onFontColorPicked(color)
        }
    }

    /**
     * Mode is ignored here: target is taken as an easing description string, parsed by
     * Easing.getInterpolator, and the float input is widened to double and the result narrowed
     * back.
     */
    override fun getInterpolation(p0: Float): Float {
        return Easing.getInterpolator(this.target as String?).get(p0.toDouble()).toFloat()
    }

    /**
     * Every branch but mode 7 acts only when resultCode is -1 (RESULT_OK); a cancelled result or
     * missing data leaves the target untouched.
     */
    override fun onActivityResult(result: Any) {
        when (this.mode) {
            0 -> {
                val activity: Activity = this.target as AFileDetailListActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        // Modes 0 and 2 pass the chosen AlbumModel back to their own caller under
                        // the same "album" key, then finish, so the pick is relayed one screen up.
                        val album = data.getParcelableExtra<AlbumModel>("album")
                        if (album != null) {
                            val intent = Intent()
                            intent.putExtra("album", album)
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                    }
                }
            }

            1 -> {
                val fragment = this.target as AlbumFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val file = data.getParcelableExtra<FileModel>("album")
                        if (file != null) {
                            val model = fragment.viewModel
                            val adapter = fragment.binding.recyclerView.adapter as AlbumAdapter
                            // The album to change is the adapter's selected row; the !! throws if
                            // peek finds no item at that position.
                            val item = adapter.peek(adapter.selectedPosition)!!
                            // A copy of the selected album takes the returned file's uri, and the
                            // update runs on the Default dispatcher inside the view model's scope,
                            // so it is cancelled with the view model.
                            val updated = AlbumModel.copy(item, null, file.uri, 0, 0, 0x7FB)
                            model.viewModelScope.launch(Dispatchers.Default) { model.updateAlbum(updated) }
                        }
                    }
                }
            }

            2 -> {
                val activity: Activity = this.target as MoveSelectActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val album = data.getParcelableExtra<AlbumModel>("album")
                        if (album != null) {
                            val intent = Intent()
                            intent.putExtra("album", album)
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                    }
                }
            }

            3 -> {
                val fragment: BrivaVikBaseFragment = this.target as EventDetailFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        // Absent "uri1" or "uri2" extras become empty strings rather than null, so
                        // setImageUri always gets two strings.
                        fragment.viewModel.setImageUri(
                            data.getStringExtra("uri1") ?: "",
                            data.getStringExtra("uri2") ?: ""
                        )
                    }
                }
            }

            4 -> {
                val activity = this.target as EventListActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        // Here the picked image comes back as the intent's data uri, not as an
                        // extra, and is stored against activity.currentEvent.
                        val uri = data.data
                        if (uri != null) {
                            activity.eventViewModel
                                .updateEventUri(activity.currentEvent, uri.toString())
                            val dialog = activity.themeDialog
                            if (dialog != null) {
                                // Clearing the theme dialog's selection keeps a preset from
                                // looking chosen once a custom image is in place.
                                dialog.clearSelection()
                            }
                        }
                    }
                }
            }

            5 -> {
                val fragment = this.target as BrivaVikFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        fragment.viewModel
                            .setImageUri(
                                data.getStringExtra("uri1") ?: "",
                                data.getStringExtra("uri2") ?: ""
                            )
                        // A cropped picture of one's own is a custom background: confirming it is VIP-only.
                        fragment.themeCallback.applyMode = 2
                        val dialog = fragment.themeDialog
                        if (dialog != null) {
                            dialog.clearSelection()
                        }
                    }
                }
            }

            6 -> {
                val fragment = this.target as NoteFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // The note action is held back by 300 ms on a Timer thread; cancelling the
                    // timer in finally ends that thread even if the action throws.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                DelayedActionTask(fragment, 1).run()
                            } finally {
                                timer.cancel()
                            }
                        }
                    }, 300L)
                }
            }

            7 -> {
                val activity = this.target as SettingActivity
                // Mode 7 ignores result entirely: every return from the launched screen shows the
                // comment prompt, spaced by the app config's shareCommentInterval.
                CommentPrompt.show(
                    activity,
                    "commentSetting",
                    (activity.application as App).config.shareCommentInterval,
                    0,
                    SettingCallbacks.commentCallback,
                    1016
                )
            }

            else -> {
                val fragment = this.target as ResultLauncherFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // The handler is run once and then cleared, so a later OK result cannot run it
                    // twice; on a non-OK result it stays set.
                    val callback = fragment.resultHandler
                    if (callback != null) {
                        callback.invoke()
                    }

                    fragment.resultHandler = null
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val fragment = this.target as BaseFragment
        fragment.onApplyWindowInsets(insets)
        // Returning CONSUMED means child views get no insets after the fragment has applied them.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCommitContent(
        p0: InputContentInfoCompat,
        p1: Int,
        p2: Bundle?
    ): Boolean {
        // Body of InputConnectionCompat's private performReceiveContent listener for the view.
        var extras = p2
        // On API 25 and up, when the grant-read flag is set, the uri permission has to be
        // requested before the content is read; if that request throws, false is returned and the
        // content is refused.
        if (Build.VERSION.SDK_INT >= 25 && (p1 and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                p0.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The caller's bundle is copied, not changed, before the wrapped InputContentInfo is
            // added to it.
            extras = if (p2 == null) Bundle() else Bundle(p2)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", p0.unwrap() as Parcelable)
        }
        val clip = ClipData(p0.description, ClipData.Item(p0.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(p0.linkUri).setExtras(extras).build()
        // performReceiveContent returns whatever part of the payload was not handled, so a null
        // result means the view took everything and the commit reports true.
        return ViewCompat.performReceiveContent(this.target as View, payload) == null
    }

    /**
     * Target is a function of request key and bundle; every fragment result goes to it unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (this.target as (String, Bundle) -> Unit).invoke(requestKey, result)
    }

    /**
     * Mode 3 leaves navigation to NavigationUI; any other mode drives the main activity's view
     * pager from the item id.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (this.mode) {
            3 -> return NavigationUI.onNavDestinationSelected(item, this.target as NavController)
            else -> {
                val activity = this.target as MainActivity
                when (item.itemId) {
                    // For this item, and the next two pager items, the analytics event is
                    // "checklist_click" when the pager is on page 3 and "home" otherwise, with the
                    // tab label as its value; this item then opens page 2.
                    2131362612 -> {
                        if (activity.binding.viewPager.currentItem == 3) {
                            MobclickAgent.onEventObject(
                                activity,
                                "checklist_click",
                                mapOf("checklist_click" to "相册Tab")
                            )
                        } else {
                            MobclickAgent.onEventObject(
                                activity,
                                "home",
                                mapOf("home" to "相册Tab")
                            )
                        }

                        activity.binding.viewPager.setCurrentItem(2, true)
                    }

                    // This item opens page 3 and always logs under "home", whatever page was
                    // showing.
                    2131362614 -> {
                        MobclickAgent.onEventObject(activity, "home", mapOf("home" to "清单Tab"))
                        activity.binding.viewPager.setCurrentItem(3, true)
                    }

                    2131362617 -> {
                        if (activity.binding.viewPager.currentItem == 3) {
                            MobclickAgent.onEventObject(
                                activity,
                                "checklist_click",
                                mapOf("checklist_click" to "纪念日Tab")
                            )
                        } else {
                            MobclickAgent.onEventObject(
                                activity,
                                "home",
                                mapOf("home" to "纪念日Tab")
                            )
                        }

                        // Smooth scroll to page 0; the event was logged first with the page that
                        // was showing before the move.
                        activity.binding.viewPager.setCurrentItem(0, true)
                    }

                    2131362618 -> {
                        if (activity.binding.viewPager.currentItem == 3) {
                            MobclickAgent.onEventObject(
                                activity,
                                "checklist_click",
                                mapOf("checklist_click" to "日记tab")
                            )
                        } else {
                            MobclickAgent.onEventObject(
                                activity,
                                "home",
                                mapOf("home" to "日记tab")
                            )
                        }

                        // This item opens page 1; the analytics event above is logged before the
                        // move, like every branch here.
                        activity.binding.viewPager.setCurrentItem(1, true)
                    }
                }

                // True is returned for every id, including ones matched by no branch, so the bar
                // always shows the tapped item as selected.
                return true
            }
        }
    }

    /**
     * The configuration argument is ignored; finishing initialization only flips the provider's
     * sdkReady flag.
     */
    override fun onSdkInitialized(p0: AppLovinSdkConfiguration?) {
        val provider: AdProvider = this.target as ApplovinAdProvider
        provider.sdkReady = true
    }
}
