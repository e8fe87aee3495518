package app.util2

import com.rallevex.utils.adapter.ItemAction
import com.rallevex.utils.dialog.BottomThreeDialog

/**
 * Builds the bottom sheet of up to three choices: texts[i] is shown in colour colors[i] and a tap
 * hands actions[i] to callback.
 */
object ChoiceDialogs {
    fun newInstance(
        texts: Array<String>,
        actions: Array<ItemAction>,
        colors: Array<Int>,
        callback: (Any?) -> Unit
    ): BottomThreeDialog {
        return BottomThreeDialog().apply {
            this.texts = texts
            this.actions = actions
            this.colors = colors
            this.callback = callback
        }
    }
}
