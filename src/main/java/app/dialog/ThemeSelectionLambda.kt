/*
 * Runs ThemeDialog follow-up actions. Mode 0 retries callback.onConfirm and dismisses on true. Any
 * other mode treats the argument as a picked ThemeModel.
 */
package app.dialog

import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.ui.dialog.ThemeDialog

class ThemeSelectionLambda(val dialog: ThemeDialog, val mode: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                if (dialog.callback?.onConfirm(dialog) == true) {
                    dialog.dismiss()
                }
            }

            else -> {
                o as ThemeModel
                // An empty uri leaves the selection flags unchanged, but onImagePicked below still
                // receives it. Every adapter item's value must be a ThemeModel.
                if (o.uri.length>0) {
                    dialog.themeAdapter.currentList.forEach { (it.value as ThemeModel).selected = false }
                    o.selected = true
                    // The whole list is redrawn because possibly every item's flag changed.
                    dialog.themeAdapter.notifyDataSetChanged()
                }
                dialog.callback?.onImagePicked(o.uri)
            }
        }
    }
}
