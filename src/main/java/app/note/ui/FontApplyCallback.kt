/*
 * Handles the outcome of a font download for the note editor. It does nothing once the activity
 * reference is null, and shows a short toast on failure. When passed is true, it selects the
 * font's row, applies the font to the styler and logs an analytics event; otherwise it only
 * refreshes that row.
 */
package app.note.ui

import android.widget.Toast
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.adapter.TypeFaceAdapter
import com.rallevex.lovedays.utils.font.Font
import com.umeng.analytics.MobclickAgent
import editor.spans.FontSpanStyler

class FontApplyCallback(
    private val activity: NewNoteActivity?,
    private val position: Int,
    private val listener: FontSpanStyler,
    private val font: Font
) : (Boolean, Boolean) -> Unit {
    override fun invoke(success: Boolean, passed: Boolean) {
        if (activity == null) return
        if (!success) {
            Toast.makeText(
                activity,
                2131952093,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (passed) {
            (activity.binding.rvFonts.adapter as TypeFaceAdapter)
                .select(this.position)
            // The styler receives the font's id, converted to a string, as its path.
            this.listener.setFontPath(font.id.toString())
            val eventName = activity.eventName
            MobclickAgent.onEventObject(
                activity,
                eventName,
                mapOf(eventName to this.font.name)
            )
        } else {
            (activity.binding.rvFonts.adapter as TypeFaceAdapter)
                .notifyItemChanged(this.position)
        }
    }
}
