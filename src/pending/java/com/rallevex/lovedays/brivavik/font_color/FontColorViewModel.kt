/*
 * Supplies the fixed palette of sixteen font colors, each marked as selected or not against the
 * color stored in the repository.
 */
package com.rallevex.lovedays.brivavik.font_color

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.shared.core.brivavik.data.DataRepository
import app.shared.core.brivavik.model.FontColor
import app.shared.core.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class FontColorViewModel(
    application: Application,
    repository: DataRepository,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(application, repository) {
    /**
     * The liveData builder runs this block on IO when the LiveData first gets an active observer
     * and emits the list once.
     */
    val colors = liveData(Dispatchers.IO) {
        val data = listOf(
            Color.WHITE,
            Color.parseColor("#7f7f7f"),
            Color.BLACK,
            Color.parseColor("#ed4949"),
            Color.parseColor("#9d47ea"),
            Color.parseColor("#3b71f2"),
            Color.parseColor("#ed9f38"),
            Color.parseColor("#f2da46"),

            Color.parseColor("#8DE548"),
            Color.parseColor("#50EE8E"),
            Color.parseColor("#3BE4EA"),
            Color.parseColor("#4294ED"),
            Color.parseColor("#5459EF"),
            Color.parseColor("#EB50E6"),
            Color.parseColor("#F35099"),
            Color.parseColor("#FF657D"),
        ).map { color -> FontColor(color) }
        // Row id 99 holds the currently chosen font color.
        val current = repository.colorDao.findById(99)
        data.forEach {
            // All sixteen colors are distinct, so at most one entry is selected. For example, if
            // the stored color is Color.BLACK, only the third entry is selected. If the stored
            // color matches none of them, no entry is selected.
            it.selected = it.color == current.color
        }
        emit(data)
    }
}
