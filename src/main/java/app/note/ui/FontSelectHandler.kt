/*
 * Reacts to a font picked at a list position. If the FontManager reports the font as available, it
 * is selected in the list, applied to the styler and logged at once. Any other font is handed to
 * download together with a FontApplyCallback.
 */
package app.note.ui

import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.adapter.TypeFaceAdapter
import com.rallevex.lovedays.utils.font.Font
import com.umeng.analytics.MobclickAgent
import app.font2.FontManager
import editor.spans.FontSpanStyler

class FontSelectHandler(
    private val activity: NewNoteActivity,
    private val listener: FontSpanStyler
) : (Font, Int) -> Unit {
    override fun invoke(font: Font, selectPos: Int) {
        // When isAvailable returns false, the font goes through download, and FontApplyCallback
        // decides whether it is applied.
        if (!(activity.fontContext.manager.value as FontManager).isAvailable(font)) {
            activity.fontContext.download(font, FontApplyCallback(activity, selectPos, listener, font))
        } else {
            (activity.binding.rvFonts.adapter as TypeFaceAdapter).select(selectPos)
            listener.setFontPath(font.id.toString())
            // The analytics map uses eventName both as the event and as its key, with the font's
            // name as the value.
            val eventName = activity.eventName
            MobclickAgent.onEventObject(
                activity,
                eventName,
                mapOf(eventName to font.name)
            )
        }
    }

}
