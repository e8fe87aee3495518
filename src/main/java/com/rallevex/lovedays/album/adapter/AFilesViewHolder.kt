package com.rallevex.lovedays.album.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.album.ui2.ActionHandler
import app.diff.ValueDiffItem
import app.media.model.FileModel
import app.media.model.FilesModel
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ItemAfilesBinding
import com.rallevex.utils.adapter.CommonViewHolder

class AFilesViewHolder(
    itemView: View,
    // The AFilesAdapter's listener (ActionHandler kind 0 in AFileActivity): a tapped file, its
    // position and the action; ActionHandler kind 5 forwards each row's taps to it.
    val callback: (Any?, Any?, Any?) -> Unit,
): CommonViewHolder<FilesModel>(itemView) {
    /**
     * The binding is created on first bind. The !! throws if item_afiles is not a data-binding
     * layout.
     */
    private val binding by lazy {
        DataBindingUtil.bind<ItemAfilesBinding>(itemView)!!
    }

    override fun bind(index: Int, viewType: Int, item: Any?) {
        // The item must be a ValueDiffItem wrapping a FilesModel, or the cast throws.
        val item = item as ValueDiffItem
        val files = item.value as FilesModel
        binding.apply {
            setItem(files)
            // This applies the bound files now instead of on the next frame, so a recycled row
            // does not briefly show the previous group.
            executePendingBindings()

            recyclerView.adapter = AFileAdapter(ActionHandler(this@AFilesViewHolder, 5))
            (recyclerView.adapter as AFileAdapter).submitList(files.items.map { ValueDiffItem(it) })

            // Only position 0 gets the top background; every other position gets the bottom one.
            if(files.position == 0) {
                container.setBackgroundResource(R.drawable.bg_radio_top)
            }else {
                container.setBackgroundResource(R.drawable.bg_radio_bottom)
            }
        }
    }

    private fun onInformerAction(item: FileModel, position: Int, type: Int) {
        // The callback reports the tapped file. Before the first bind no group is bound and the
        // click is ignored.
        binding.item ?: return
        callback(item, position, type)
    }
}
