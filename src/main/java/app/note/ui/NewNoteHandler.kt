/*
 * Acts as one callback for NewNoteActivity whose behaviour is fixed by the integer type given at
 * construction, with invoke casting its single argument to whatever that type expects. Depending
 * on the type it saves and exits, swaps the activity's stored alert dialog, turns a picked date
 * into a diary day and records whether it is today, past or future, reacts to clicks in the
 * expression dialog, or handles a request code. Handlers build further handlers: type 3 installs a
 * type-2 handler for date results, and request code 21 passes a type-5 handler to the interstitial
 * ad. Every call returns Unit except type 1, which returns the replaced dialog.
 */
package app.note.ui

import ads.flow.AdManager
import com.rallevex.lovedays.App
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.utils.dialog.CustomAlertDialog
import com.umeng.analytics.MobclickAgent
import date.DatePickedResult
import app.dialog.DialogCallbacks
import expression.ExpressionDialogBinding
import java.time.LocalDate
import model.NoteModel
import com.rallevex.utils.adapter.ItemAction

class NewNoteHandler(
    private val controller: NewNoteActivity,
    private val type: Int,
) :
    (Any?) -> Any? {
    /**
     * A wrong argument type for the current type throws ClassCastException from the as casts; type
     * 0 is the exception, since p1 == true is simply false for any non-Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        val ctx = controller
        when (type) {
            0 -> {
                // Saving and exiting only happens on true; the limit alert reports an ItemAction, which does nothing.
                val result = p1 == true
                if (result) {
                    ctx.saveAndExit()
                }
            }
            1 -> {
                // Stores the new dialog and hands back the one it replaces
                val dialog = p1 as CustomAlertDialog
                val previous = ctx.alertDialog
                ctx.alertDialog = dialog
                return previous
            }
            2 -> {
                val date = p1 as DatePickedResult
                // Comparing epoch days ignores the time of day, so any moment of the current day
                // counts as today; an out-of-range month or day makes LocalDate.of throw
                // DateTimeException.
                val epochDay = LocalDate.of(date.year, date.month, date.dayOfMonth).toEpochDay()
                // LocalDate.now uses the system default time zone, so the today/past/future choice
                // follows the device's zone.
                val today = LocalDate.now().toEpochDay()
                when {
                    epochDay == today -> {
                        val eventName = ctx.eventName
                        MobclickAgent.onEventObject(
                            ctx,
                            eventName,
                            mapOf(eventName to "当天日期")
                        )
                    }
                    epochDay < today -> {
                        val eventName = ctx.eventName
                        MobclickAgent.onEventObject(
                            ctx,
                            eventName,
                            mapOf(eventName to "过去日期")
                        )
                    }
                    else -> {
                        val eventName = ctx.eventName
                        MobclickAgent.onEventObject(
                            ctx,
                            eventName,
                            mapOf(eventName to "未来日期")
                        )
                    }
                }
                // Posts a copy of the current note with diaryTime replaced by the picked epoch
                // day; postValue delivers on the main thread later, and if several values are
                // posted before delivery, only the last is seen.
                ctx.viewModel.noteLiveData.postValue(
                    NoteModel.copy(ctx.viewModel.getNote(), 0L, null, null, 131071).apply { diaryTime = epochDay }
                )
            }
            3 -> {
                val callbacks = p1 as DialogCallbacks
                // Replacing onValue routes the date picker's result back into this activity as a
                // type-2 call.
                callbacks.onValue = NewNoteHandler(ctx, 2)
            }
            4 -> {
                val binding = p1 as ExpressionDialogBinding
                // Dispatches on the clicked item: a mood or weather picked (SELECTED), the dialog's
                // confirm (DONE1), which saves
                when (binding.clicked.ordinal) {
                    ItemAction.SELECTED.ordinal -> {
                        ctx.viewModel.noteLiveData.postValue(
                            NoteModel.copy(ctx.viewModel.getNote(), 0L, null, null, 131071).apply {
                                mood = binding.expression
                                weather = binding.mood
                            }
                        )
                    }
                    ItemAction.DONE1.ordinal -> {
                        ctx.saveNote()
                    }
                    // Ordinals 8 and 9 are matched as plain numbers, so these branches depend on
                    // the declaration order of ItemAction.
                    8 -> {
                        ctx.openAlbum()
                    }
                    9 -> {
                        ctx.checkPictureLimit()
                    }
                }
            }
            5 -> {
                ctx.saveAndExit()
            }
            else -> {
                // Any type outside 0 to 5 expects an Int request code; only 21 and -1 act, and
                // every other code does nothing.
                val requestCode = p1 as Int
                when (requestCode) {
                    21 -> {
                        // The flag is set before the ad is shown, so it is already true when the
                        // type-5 handler later calls saveAndExit.
                        ctx.saveRequested = true
                        val eventName = ctx.eventName
                        MobclickAgent.onEventObject(
                            ctx,
                            eventName,
                            mapOf(eventName to "完成")
                        )
                        // Passes a type-5 handler, which leaves after the ad (saveAndExit).
                        AdManager.showInterstitial(
                            ctx,
                            "saveNote",
                            (ctx.application as App).config.saveNoteInterstitialInterval,
                            0,
                            NewNoteHandler(ctx, 5),
                            1016
                        )
                    }
                    -1 -> {
                        val eventName = ctx.eventName
                        MobclickAgent.onEventObject(
                            ctx,
                            eventName,
                            mapOf(eventName to "返回")
                        )
                        // The back event is logged before onBackPressed, which may finish the
                        // activity.
                        ctx.onBackPressed()
                    }
                }
            }
        }
        // Type 1 has already returned the previous dialog, so only the other types reach this
        // line.
        return Unit
    }
}
