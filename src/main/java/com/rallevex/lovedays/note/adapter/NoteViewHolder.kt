/*
 * Binds one date row of the notes list: the DateModel goes into the row's data binding, and its
 * items fill a nested list with its own NoteItemAdapter. Item clicks and long clicks are tied to
 * this holder and its position. A reset of the nested list reports the holder through the
 * callback's primaryCallback.
 */
package com.rallevex.lovedays.note.adapter

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.databinding.DataBindingUtil
import app.note.bind.NoteCallbacks
import app.note.bind.NoteTypeClickAction
import com.rallevex.lovedays.databinding.ItemNoteBinding
import com.rallevex.utils.adapter.CommonViewHolder
import app.diff.ValueDiffItem
import model.DateModel

class NoteViewHolder(
    view: View,
    val callback: NoteCallbacks
) : CommonViewHolder<DateModel>(view) {

    /**
     * Bound on first use; DataBindingUtil.bind returns null for a view not inflated from a
     * data-binding layout, and the !! then throws.
     */
    private val bindingLazy = lazy { DataBindingUtil.bind<ItemNoteBinding>(itemView)!! }
    val binding: ItemNoteBinding get() = bindingLazy.value

    /**
     * data must be a ValueDiffItem holding a DateModel, or the casts throw. A new NoteItemAdapter
     * on every bind drops any state left from the row shown before.
     */
    override fun bind(position: Int, id: Int, data: Any?) {
        val model = (data as ValueDiffItem)
        val date = model.value as DateModel
        binding.setDate(date)
        // Applies the date now rather than on the next frame, before the nested list is filled.
        binding.executePendingBindings()
        binding.recyclerView.adapter = NoteItemAdapter {
            it.clickCallback = NoteTypeClickAction(this, position, 0)
            it.longClickCallback = NoteTypeClickAction(this, position, 1)
        }
        val itemAnimator = DefaultItemAnimator()
        // A change duration of 0 stops changed items from cross-fading.
        itemAnimator.changeDuration = 0
        binding.recyclerView.itemAnimator = itemAnimator
        (binding.recyclerView.adapter as NoteItemAdapter).submitList(
            (date.items.map {
                ValueDiffItem(it)
            }).toMutableList()
        )
        binding.recyclerView.setOnResetListener {
            // Skipped when primaryCallback is null.
            callback.primaryCallback?.invoke(this)
        }
    }
}
