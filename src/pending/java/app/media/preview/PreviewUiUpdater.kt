/*
 * Updates a media preview screen's views as a function object whose type, fixed at construction,
 * decides how its argument is read. Type 0 takes a MediaModel and shows its creation date in the
 * title, or hides the title when there is no date. Any other type takes a Boolean that shows or
 * hides the toolbar and bottom bar and dims the container background.
 */
package app.media.preview

import android.view.View
import androidx.core.view.isVisible
import binding.BindingAdapters
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.preview.MediaPreviewBaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreviewUiUpdater(
    private val type: Int,
    private val activity: MediaPreviewBaseActivity
) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        with(activity.binding) {
            when (type) {
                0 -> {
                    val mediaModel = obj as MediaModel
                    if (mediaModel.createTime <= 0) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        val createTime = mediaModel.createTime
                        // times below this bound are in seconds
                        val millis = if (createTime < 32503651200) createTime * 1000 else createTime
                        val dateText = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
                        val date = com.bumptech.glide.f_2.a(dateText)
                        val text = tvTitle.context.getString(
                            2131951958,
                            date.year,
                            date.monthValue,
                            date.dayOfMonth
                        )
                        BindingAdapters.setDateText(tvTitle, text, date.year, date.monthValue, date.dayOfMonth)
                    }
                }
                else -> {
                    val visible = obj as Boolean
                    toolbar.isVisible = visible
                    vBottom.isVisible = visible
                    // Alpha 88 of 255 leaves the background partly see-through while the bars are
                    // hidden.
                    container.background.alpha = if (visible) 255 else 88
                }
            }
        }
    }
}
