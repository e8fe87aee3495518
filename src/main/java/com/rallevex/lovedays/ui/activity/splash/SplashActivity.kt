/*
 * Splash entry point whose start-up path is chosen by two flags in the "lovedays" preferences.
 * onCreate sets edge-to-edge window flags. While "splash" is false, it hands each App.initState
 * value to SplashCallbacks; once the flag is true, it runs MigrateNotesJob on the IO dispatcher
 * instead. The companion's static helpers take the activity as an argument: prefillChecklist
 * writes the seed checklists through the injected database under the "checklist_init" flag, and
 * navigateToMain starts MainActivity and finishes, gated by App.canOpenMain below API 28.
 */
package com.rallevex.lovedays.ui.activity.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.splash.MigrateNotesJob
import app.splash.SplashCallbacks
import app.splash.SplashFinisher
import app.checklist2.Checklist
import app.checklist2.ListItem
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.rallevex.lovedays.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Seeds the default checklists once, then opens MainActivity and finishes; the way there runs the
 * shipped steps of app/splash (first run: seed data, privacy dialog; then VIP check, ads, launch ad).
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Hilt injects this during super.onCreate, so it must not be read before then;
     * prefillChecklist reaches it through the activity it is given.
     */
    @Inject
    lateinit var database: AppDatabase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LIGHT_STATUS_BAR exists only from API 23, so older devices get just the layout flags,
        // which let content draw under the status bar with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        // The same preferences file holds "checklist_init", which prefillChecklist reads and
        // writes.
        val mPrefs = getSharedPreferences("lovedays", MODE_PRIVATE)
        // While "splash" is false, the first-run steps wait for App.initState to emit; otherwise
        // prefill starts at once. Each emission of initState starts its own first-run steps.
        val isPrefill = mPrefs.getBoolean("splash", false)
        // observe also delivers a value initState already holds, so a recreated activity runs
        // SplashCallbacks again with the current state. Callbacks arrive only while this activity
        // is at least started.
        if (!isPrefill) {
            (application as App).initState.observe(this) {
                // Seed data (checklists included) and the privacy dialog; its "agree" goes on
                // through the launch ad to MainActivity (SplashAdLoader, SplashInitTask).
                SplashCallbacks(this, 3).invoke(it)
            }
        } else {
            // Later launches: date old undated notes, prefill, then on through the VIP check, ad
            // set-up and launch ad to MainActivity (SplashInitTask).
            lifecycleScope.launch(Dispatchers.IO) {
                // Launched in lifecycleScope, so the job is cancelled if the activity is destroyed
                // before it completes.
                MigrateNotesJob(this@SplashActivity).run()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic fun prefillChecklist(activity: SplashActivity) {
            activity.apply {
                val mPrefs = getSharedPreferences("lovedays", MODE_PRIVATE)
                val isPrefill = mPrefs.getBoolean("checklist_init", false)
                if (!isPrefill) {
                    val database = database
                    // Post-decrement hands out the current value and then lowers it, so every row
                    // gets a distinct value that falls strictly in declaration order. With a start
                    // of 1000, the three lists take 1000, 999 and 998, and the thirty items take
                    // 997 down to 968.
                    var currentId: Long = System.currentTimeMillis()
                    // The value insert returns is kept as this list's id and passed as the second
                    // argument of each ListItem in its group.
                    val listId1 = database.checklistDao().insert(
                        Checklist(
                            getString(R.string.group_1_name), "", 0, 0, 0, 0, "", "", false,
                            currentId--
                        )
                    )
                    val listId2 = database.checklistDao().insert(
                        Checklist(
                            getString(R.string.group_2_name), "", 0, 0, 0, 0, "", "", false,
                            currentId--
                        )
                    )
                    val listId3 = database.checklistDao().insert(
                        Checklist(
                            getString(R.string.group_3_name), "", 0, 0, 0, 0, "", "", false,
                            currentId--
                        )
                    )
                    // Thirty items, ten per list. Only the first carries today's epoch day and
                    // true in its first boolean slot; the rest use 0 and false there.
                    val listItems = arrayListOf(
                        ListItem(
                            getString(R.string.group_1_item_3), listId1, "", 0, 0, LocalDate.now().toEpochDay(), "", "", true, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_4), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_5), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_6), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_7), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_8), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_9), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_10), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_11), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_1_item_1), listId1, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_1), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_2), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_3), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_4), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_5), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_6), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_7), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_8), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_9), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_2_item_10), listId2, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),

                        // group3
                        ListItem(
                            getString(R.string.group_3_item_1), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_2), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_3), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_4), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_5), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_6), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_7), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_8), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_9), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                        ListItem(
                            getString(R.string.group_3_item_10), listId3, "", 0, 0, 0, "", "", false, false,
                            currentId--
                        ),
                    )

                    // All items go in one call after the three lists exist, since each item holds
                    // its list's id.
                    database.listItemDao().insert(listItems)
                    // Set only after both DAO steps return, so an exception anywhere above leaves
                    // the flag false and the whole seeding runs again on the next call. apply
                    // updates the in-memory value at once and writes to disk in the background.
                    mPrefs.edit().putBoolean("checklist_init", true).apply()
                }
            }
        }

        @JvmStatic fun navigateToMain(activity: SplashActivity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below API 28 a false flag means MainActivity is not started here and this
                // activity stays open.
                if (!(activity.application as App).canOpenMain) {
                    // lifecycleScope cancels this coroutine if the activity is destroyed first.
                    activity.lifecycleScope.launch {
                        SplashFinisher(activity)
                    }
                } else {
                    (activity.application as App).canOpenMain = false
                    // canOpenMain is cleared before starting, so a second call below API 28 goes
                    // to SplashFinisher unless something sets the flag true again.
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    // Called right after startActivity so the fade pair replaces the default
                    // transition. finish then drops the splash so Back from MainActivity does not
                    // return here.
                    activity.overridePendingTransition(R.anim.main_fade_in, R.anim.main_fade_out)
                    activity.finish()
                }
            } else {
                (activity.application as App).canOpenMain = false
                // The same hand-off without consulting canOpenMain. The flag is still cleared, so
                // later code sees it false whichever branch ran.
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.main_fade_in, R.anim.main_fade_out)
                activity.finish()
            }
        }

    }
}
