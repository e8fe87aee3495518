package app.util2

import app.dialog.InputCallbacks
import com.rallevex.lovedays.ui.dialog.InputDialog

/**
 * Builds the text-input dialogs. A class (not an object) because InputDialog's static block
 * creates an instance.
 */
class DialogHelper {
    companion object {
        /**
         * An InputDialog showing [title] with [defaultText] prefilled, limited to [maxLength]
         * (0 = no limit). [configure] fills the dialog's callbacks before it is returned.
         */
        @JvmStatic
        fun createInputDialog(
            title: String,
            defaultText: String,
            maxLength: Int,
            configure: (InputCallbacks) -> Any?
        ): InputDialog {
            val callbacks = InputCallbacks()
            configure(callbacks)
            return InputDialog().apply {
                this.title = title
                this.defaultText = defaultText
                this.maxLength = maxLength
                this.listener = callbacks
            }
        }

        /** The same dialog with its [hint] and the complete button's [completedText] set. */
        @JvmStatic
        fun createInputDialog(
            title: String,
            defaultText: String,
            hint: String,
            completedText: String,
            maxLength: Int,
            configure: (InputCallbacks) -> Any?
        ): InputDialog {
            return createInputDialog(title, defaultText, maxLength, configure).apply {
                this.hint = hint
                this.completedText = completedText
            }
        }
    }
}
