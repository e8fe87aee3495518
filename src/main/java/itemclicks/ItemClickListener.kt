package itemclicks

import android.view.View
import com.rallevex.lovedays.brivavik.font_size.FontSizeAdapter
import com.rallevex.utils.adapter.BaseViewHolder

/**
 * Row click of the font-size picker (kind 6, FontSizeAdapter): scrolls the tapped row to the
 * picker's centre, where the picker's own listener reports it as selected.
 */
class ItemClickListener(
    private val kind: Int,
    private val adapter: Any,
    private val holder: Any
) : View.OnClickListener {

    /** Only kind 6 is created (by FontSizeAdapter). */
    override fun onClick(v: View?) {
        val fontSizeAdapter = adapter as FontSizeAdapter
        val position = (holder as BaseViewHolder).bindingAdapterPosition
        fontSizeAdapter.recyclerView?.smoothScrollToPosition(position)
    }
}
