/*
 * Passes one dialog outcome to the EventBackgroundDialog's listener according to mode, then
 * dismisses the dialog in every mode, even when listener is null.
 */
package app.dialog

import com.rallevex.lovedays.ui.dialog.EventBackgroundDialog

class DialogCallbackLambda(val dialog: EventBackgroundDialog, val mode: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a String argument or it throws ClassCastException; the other modes
                // ignore the argument.
                o as String
                dialog.listener?.onSelect?.invoke(o)
                dialog.dismiss()
            }

            1 -> {
                if (dialog.listener != null) {
                    dialog.listener?.onCancel?.invoke()
                }
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }
}
