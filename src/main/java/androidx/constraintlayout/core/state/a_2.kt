package androidx.constraintlayout.core.state

import app.media.model.AlbumModel
import app.media.model.FileModel
import albumtask.UpdateAlbumJob
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import backend.UploadBackend
import backend.UploadRequest
import backend.UploadResponse
import backgroundcrop.SaveBackgroundJob
import callbacks.SettingCallbacks
import com.applovin.impl.wv
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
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
import coroutine.AppDispatchers
import cropper.CropResult
import cropper.OnCropListener
import delivery.DeliveryContext
import encoding.EncodingFailure
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Timer
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import mediacrop.SaveCropJob
import metrics.HealthMetrics
import metrics.HealthMetricsBuilder
import prompt.CommentPrompt
import readers.MetricsCursorHandler
import reply.ServerReply
import selection.OnPositionSelectedListener
import storage.SqlEventStorage
import storage.StorageFunction
import storage.StorageOperation
import storage.StoredMetadata
import sync.GuardedSection
import app.clock.ClockSource
import app.note.ui.DelayedActionTask
import upload.EventUploader
import upload.StartupRescheduler
import upload.WorkScheduling

/**
 * Shared callback implementation; [mode] selects which behaviour runs and
 * [target] is the object that behaviour acts on.
 */
class a_2(
    val target: Any,
    val mode: Int,
) : Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    NavigationBarView.OnItemSelectedListener, GuardedSection, StorageFunction,
    AppLovinSdk.SdkInitializationListener, OnCropListener,
    BottomNavigationView.OnNavigationItemSelectedListener, OnPositionSelectedListener,
    OnApplyWindowInsetsListener, ActivityResultCallback<Any> {

    override fun onCropped(result: CropResult) {
        when (this.mode) {
            13 -> {
                val activity = this.target as ImageCropActivity
                val rect = activity.cropRects[0]
                // There is no crop rectangle for the first item yet, so the first tab is selected
                // again and nothing is saved.
                if (rect == null) {
                    val tabLayout = activity.binding.tabLayout
                    tabLayout.selectTab(tabLayout.getTabAt(0))
                } else {
                    // The temp file is created in the app's private files directory; the save runs
                    // on the IO dispatcher in the activity's crop scope.
                    val file = File.createTempFile("love_day_bg", ".jpg", activity.filesDir)
                    val dispatcher = AppDispatchers.io
                    d_2.v(activity.cropScope, dispatcher, 0, SaveBackgroundJob(result, rect, activity, file, null), 2)
                }
            }

            else -> {
                val activity = this.target as com.rallevex.lovedays.media.crop.ImageCropActivity
                // With a single item, the crop result goes straight back to the caller under
                // "uri1" with RESULT_OK (-1). The result readers below read "uri1" and "uri2".
                if (activity.items!!.size == 1) {
                    val intent = Intent()
                    intent.putExtra("uri1", result.uri.toString())
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    val rect = activity.cropRects[0]
                    if (rect == null) {
                        val tabLayout = activity.binding.tabLayout
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    } else {
                        // The first item's name is the temp file prefix. File.createTempFile
                        // throws IllegalArgumentException when a prefix is shorter than three
                        // characters.
                        val file = File.createTempFile(activity.items!![0].name, ".jpg", activity.filesDir)
                        val dispatcher = AppDispatchers.io
                        d_2.v(activity.cropScope, dispatcher, 0, SaveCropJob(result, rect, activity, file, null), 2)
                    }
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        when (this.mode) {
            4 -> {
                val backend = this.target as UploadBackend
                val request = input as UploadRequest
                val tag = f_2.q("CctTransportBackend")
                // Level 4 is Log.INFO, so the message is only formatted when INFO logging is
                // enabled for this tag.
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", request.url))
                }

                val httpURLConnection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30,000 ms (30 s); the read timeout comes from
                // the backend.
                httpURLConnection.connectTimeout = 30000
                httpURLConnection.readTimeout = backend.readTimeout
                httpURLConnection.doOutput = true
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                // status checks below and its Location goes back to the caller in the response.
                httpURLConnection.instanceFollowRedirects = false
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.8")
                )
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request has one.
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // The nested use blocks close the gzip stream before the connection stream, so
                    // the gzip trailer is written before the body is sent.
                    httpURLConnection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                            backend.encoder.encode(
                                request.body, BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    f_2.m("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    f_2.m("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: EncodingFailure) {
                    f_2.m("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                } catch (e: IOException) {
                    f_2.m("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                }

                // Reading the response code sends the request and blocks until the status line
                // arrives or the read timeout expires.
                val responseCode = httpURLConnection.responseCode
                val statusTag = f_2.q("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }

                f_2.k(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                f_2.k(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                // Only these three redirect codes carry a URL back; the wait time is 0 because no
                // body is read.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = httpURLConnection.getHeaderField("Location")
                    return UploadResponse(responseCode, URL(location), 0L)
                }
                // Any other non-200 status is passed back as is, with no URL and no wait time, and
                // the body is not read.
                if (responseCode != 200) {
                    return UploadResponse(responseCode, null, 0L)
                }
                return httpURLConnection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    stream.use {
                        // The server's requested wait before the next upload is passed back to the
                        // caller in the response.
                        val nextRequestMillis =
                            ServerReply.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                        UploadResponse(responseCode, null, nextRequestMillis)
                    }
                }
            }

            else -> {
                // Groups the cursor rows by the id in column 0. Columns 1 and 2 form one metadata
                // entry, and each id gets its own set, created on first sight. An empty cursor
                // leaves the map unchanged. The method returns null; the result is the filled map.
                val metadataMap = this.target as MutableMap<Long, MutableSet<StoredMetadata>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var entries = metadataMap[id]
                    if (entries == null) {
                        entries = HashSet()
                        metadataMap[id] = entries
                    }

                    entries.add(StoredMetadata(cursor.getString(1), cursor.getString(2)))
                }

                return null
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        val dialog = this.target as ThemeDialog
        val handler = dialog.selectionHandler
        // With no selection handler set, the selected position is ignored.
        if (handler != null) {
            handler.g(position)
        }
    }

    override fun execute(): Any? {
        when (this.mode) {
            5 -> {
                val store = this.target as SqlEventStorage
                // Worked example: now() = 10,000 and eventCleanUpAge = 3,000 give a cutoff of
                // 7,000. The store and the cutoff go into one transaction whose result is returned
                // as an Int.
                val cutoff = (store.clock as ClockSource).now() - store.config.eventCleanUpAge
                return store.inTransaction(wv(store, cutoff, 1)) as Int
            }

            6 -> {
                val store = (this.target as EventUploader).eventStorage as SqlEventStorage
                store.inTransaction(StorageOperation(store, 0))
                return null
            }

            7 -> {
                val store = this.target as SqlEventStorage
                val builder = HealthMetricsBuilder(0)
                val hashMap = HashMap<Any, Any>()
                val db = store.database()
                // endTransaction runs in finally, so the transaction is always closed. It is
                // marked successful only after the cursor handler returns, so an exception inside
                // it rolls the transaction back.
                db.beginTransaction()
                val metrics: HealthMetrics

                try {
                    metrics = SqlEventStorage.withCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MetricsCursorHandler(store, hashMap, 4, builder)
                    ) as HealthMetrics
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                return metrics
            }

            else -> {
                val rescheduler = this.target as StartupRescheduler
                val store = rescheduler.eventStorage as SqlEventStorage
                // Every delivery context returned by the transaction is handed to the scheduler;
                // an empty result schedules nothing.
                for (deliveryContext in store.inTransaction(b_2(10)) as Iterable<DeliveryContext>) {
                    (rescheduler.scheduler as WorkScheduling).schedule(deliveryContext, 1, false)
                }

                return null
            }
        }
    }

    override fun getInterpolation(p0: Float): Float {
        // The target may be a null String.
        return Transition.f(this.target as String?, p0)
    }

    override fun onActivityResult(result: Any) {
        when (this.mode) {
            0 -> {
                val activity: Activity = this.target as AFileDetailListActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. A cancelled result, a missing intent or a missing
                // "album" extra leaves the activity open.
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

            1 -> {
                val fragment = this.target as AlbumFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val file = data.getParcelableExtra<FileModel>("album")
                        if (file != null) {
                            val model = fragment.viewModel
                            val adapter = fragment.binding.albumList.adapter as AlbumAdapter
                            // Requires an item at the adapter's selected position; the !! throws
                            // otherwise.
                            val item = adapter.getItem(adapter.selectedPosition)!!
                            // Only the cover path changes; the update runs on the CPU dispatcher
                            // in the view model's scope.
                            val updated = item.copy(cover = file.path)
                            d_2.v(model.viewModelScope, AppDispatchers.cpu, 0, UpdateAlbumJob(model, updated, null), 2)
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
                        // Missing "uri1" or "uri2" extras are passed on as empty strings.
                        fragment.viewModel.updateBackground(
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
                        // Only a result that carries a data URI changes the background; the dialog
                        // is refreshed only if it is currently set.
                        val uri = data.data
                        if (uri != null) {
                            activity.themeOptions.backgroundType = 2
                            activity.viewModel
                                .updateBackground(activity.currentEvent, uri.toString())
                            val dialog = activity.themeDialog
                            if (dialog != null) {
                                dialog.refreshBackground()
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
                        fragment.themeOptions.backgroundType = 2
                        fragment.viewModel
                            .updateBackground(
                                data.getStringExtra("uri1") ?: "",
                                data.getStringExtra("uri2") ?: ""
                            )
                        val dialog = fragment.themeDialog
                        if (dialog != null) {
                            dialog.refreshBackground()
                        }
                    }
                }
            }

            6 -> {
                val fragment = this.target as NoteFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    // The task runs 300 ms later on the Timer's own thread, not the main thread.
                    Timer().schedule(DelayedActionTask(fragment, 1), 300L)
                }
            }

            7 -> {
                val activity = this.target as SettingActivity
                // This branch ignores the result and its code, so the prompt is shown however the
                // launched screen ended.
                CommentPrompt.show(
                    activity,
                    "commentSetting",
                    (activity.application as App).remoteConfig.getShareCommentInterval(),
                    0,
                    SettingCallbacks.commentCallback,
                    1016
                )
            }

            else -> {
                val fragment = this.target as ResultLauncherFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val callback = fragment.onResultOk
                    if (callback != null) {
                        callback.invoke()
                    }

                    // The callback is cleared after it runs, so it fires at most once per
                    // assignment. On a non-OK result it stays set.
                    fragment.onResultOk = null
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val fragment = this.target as BaseFragment
        fragment.applyWindowInsets(insets)
        // Returning CONSUMED stops the insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCommitContent(
        p0: InputContentInfoCompat,
        p1: Int,
        p2: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(this.target as View, p0, p1, p2)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(this.target as (String, Bundle) -> Unit, requestKey, result)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (this.mode) {
            3 -> return NavigationUI.c(this.target as NavController, item)
            else -> {
                val activity = this.target as MainActivity
                when (item.itemId) {
                    2131362612 -> {
                        // The analytics event name depends on the page currently shown: page 3
                        // logs under "checklist_click", any other page under "home".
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

                        // Each handled menu id moves the pager with a smooth scroll. The pages
                        // chosen are 2, 3, 0 and 1 for the four ids, in the order they appear
                        // here.
                        activity.binding.viewPager.setCurrentItem(2, true)
                    }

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

                        activity.binding.viewPager.setCurrentItem(1, true)
                    }
                }

                // True is returned for every id, including unhandled ones, so the item is always
                // shown as selected.
                return true
            }
        }
    }

    override fun onSdkInitialized(p0: AppLovinSdkConfiguration?) {
        val provider: AdProvider = this.target as ApplovinAdProvider
        // The flag is set once the SDK reports initialization; the configuration argument is not
        // used.
        provider.initialized = true
    }
}
