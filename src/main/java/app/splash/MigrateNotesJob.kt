/*
 * Runs one-time splash work: it moves notes that have no date onto today, then prefills the
 * checklist and, back on the main thread, starts SplashInitTask. The move repeats on each launch
 * until the done flag in the lovedays preferences is set.
 */
package app.splash

import android.content.Context
import com.rallevex.lovedays.ui.activity.splash.SplashActivity
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MigrateNotesJob(private val activity: SplashActivity) {

    suspend fun run() {
        // Skipped once old_notes_change is true; the flag is set only after a re-query finds no
        // undated notes, so a partial pass is redone on the next launch.
        if (activity.getSharedPreferences("lovedays", Context.MODE_PRIVATE)
                .getBoolean("old_notes_change", false).not()
        ) {
            activity.database.noteDao().getUndatedNotes().let { oldNotes ->
                val today: Long = LocalDate.now().toEpochDay()
                var timeInMillis: Long = System.currentTimeMillis()
                for (note in oldNotes as List<app.note.Note>) {
                    note.diaryTime = today
                    // Pre-increment gives each note a distinct, rising createTime starting one
                    // past now: with now at 1000, three notes get 1001, 1002 and 1003, keeping
                    // their list order.
                    note.createTime = ++timeInMillis
                    activity.database.noteDao().updateAdapter.handle(note)
                }
                if (activity.database.noteDao().getUndatedNotes().isEmpty()) {
                    activity.getSharedPreferences("lovedays", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("old_notes_change", true)
                        .apply()
                }
            }
        }

        // Runs on every launch, whether or not the migration ran.
        SplashActivity.prefillChecklist(activity)

        // SplashInitTask runs on the main thread, after migration and checklist prefill finish.
        withContext(Dispatchers.Main.immediate) {
            SplashInitTask(activity).run()
        }
    }

}
