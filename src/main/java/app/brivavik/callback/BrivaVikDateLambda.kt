package app.brivavik.callback

import app.dialog.DialogCallbacks
import app.util2.DialogFactory
import callback.PermissionCallbacks
import com.rallevex.lovedays.R
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import com.bumptech.glide.ModelMappers
import com.rallevex.lovedays.checklist.model.DateSpan
import date.DatePickedResult
import java.time.LocalDate

/**
 * Start-date steps of the love-day card after the calendar permission, picked by kind. Kind 1
 * receives the request's PermissionCallbacks and sets kind 0 as its granted handler; kind 0 opens
 * the date picker (no day after today) on the current start day; kind 2 receives the picker's
 * DialogCallbacks and sets kind 3 as its value handler; kind 3 saves the picked day into the
 * card (SaveBrivaVikJob).
 */
class BrivaVikDateLambda(
    private val fragment: BrivaVikBaseFragment,
    private val eventId: Long,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            1 -> (param as PermissionCallbacks).onAllGranted = BrivaVikDateLambda(fragment, eventId, 0)
            0 -> {
                val current = fragment.viewModel.loveDays.value as DateSpan?
                DialogFactory.newDatePickerDialog(
                    fragment.getString(R.string.love_day_pick_date),
                    true,
                    current?.epochDays ?: 0L,
                    BrivaVikDateLambda(fragment, eventId, 2)
                ).show(fragment.childFragmentManager, "")
            }
            2 -> (param as DialogCallbacks).onValue = BrivaVikDateLambda(fragment, eventId, 3)
            else -> {
                val result = param as DatePickedResult
                val day = LocalDate.of(result.year, result.month, result.dayOfMonth).toEpochDay()
                val viewModel = fragment.viewModel
                val current = viewModel.loveDays.value as DateSpan? ?: return
                // Mask 0xFFD keeps every field except epochDays (bit 1).
                viewModel.runAction(ModelMappers.toDrariNexData(
                    DateSpan.copy(current, null, day, null, null, null, null, null, null, 0, 0, 0, 0xFFD)))
            }
        }
    }
}
