package app.brivavik.callback

import app.dialog.InputCallbacks
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment
import com.bumptech.glide.ModelMappers
import com.rallevex.lovedays.checklist.model.DateSpan

/**
 * Rename dialog of the love-day card. Kind 2 receives the dialog's InputCallbacks and sets a
 * kind-3 instance as its value handler; kind 3 receives the entered name and saves it (SaveBrivaVikJob) into the
 * card, as the second name when type is 2 and as the first otherwise.
 */
class BrivaVikDialogLambda(
    private val type: Int,
    private val kind: Int,
    private val fragment: BrivaVikBaseFragment
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            2 -> (param as InputCallbacks).onValue = BrivaVikDialogLambda(type, 3, fragment)
            else -> {
                val name = param as String
                val viewModel = fragment.viewModel
                val current = viewModel.loveDays.value as DateSpan? ?: return
                // Mask bits keep every field except the edited name (bit 2 first, bit 4 second).
                viewModel.runAction(ModelMappers.toDrariNexData(if (type == 2) {
                    DateSpan.copy(current, null, 0L, null, null, name, null, null, null, 0, 0, 0, 0xFEF)
                } else {
                    DateSpan.copy(current, null, 0L, name, null, null, null, null, null, 0, 0, 0, 0xFFB)
                }))
            }
        }
    }
}
