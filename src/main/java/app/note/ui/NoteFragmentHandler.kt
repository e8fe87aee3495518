/*
 * Acts as a single callback type for NoteFragment, where kind picks how the untyped data is cast
 * and what happens to it. The branches cover window insets, page state, a diary deletion with its
 * analytics and reload, swipe bookkeeping, wiring a NoteCallbacks, a confirmation dialog and the
 * visibility of the empty title. One instance can serve only one purpose, because its kind never
 * changes.
 */
package app.note.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.lovedays.note.NoteFragment
import com.rallevex.lovedays.note.adapter.NoteItemAdapter
import com.rallevex.lovedays.note.adapter.NoteViewHolder
import com.rallevex.lovedays.ui.activity.MainActivity
import com.umeng.analytics.MobclickAgent
import logging.Logger
import app.note.bind.NoteCallbacks
import monthdata.ItemDetail

class NoteFragmentHandler(
    private val fragment: NoteFragment,
    private val kind: Int
) : (Any) -> Unit
{
    // Data of the wrong type for this kind throws ClassCastException at the cast in its branch.
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                val insets = data as WindowInsetsCompat
                // When the fragment is detached, activity is null and the top inset is dropped.
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).onTabSelected(
                        insets.systemWindowInsetTop
                    )
                }
            }
            1 -> {
                fragment.viewModel.pageState.postValue(data as ItemDetail)
            }
            2 -> {
                // The cast smart-casts data to String. The delete event is always logged, but the
                // album-count event is logged only for a non-empty string.
                data as String
                MobclickAgent.onEventObject(
                    fragment.requireContext(),
                    "Diary_click",
                    mapOf("Diary_click" to "删除日记")
                )
                if (data.isNotEmpty())
                    MobclickAgent.onEventObject(
                        fragment.requireContext(),
                        "DefaultAlbumFile_Number",
                        mapOf("DefaultAlbumFile_Number" to data)
                    )
                // The list is reloaded for the year and month that the page state currently shows.
                fragment.viewModel.load(
                    fragment.viewModel.getPageState().year,
                    fragment.viewModel.getPageState().month
                )
            }
            4 -> {
                val holder = data as NoteViewHolder
                // Only one swiped row stays open. The stored holder's adapter closes its swipes
                // before the new holder replaces it.
                val current = fragment.viewHolder
                if (current != null) {
                    (current.binding.recyclerView.adapter as NoteItemAdapter)
                        .closeSwipes()
                }
                fragment.viewHolder = holder
            }
            5 -> {
                val callbacks = data as NoteCallbacks
                callbacks.primaryAction = NoteItemAction(fragment, 0)
                callbacks.secondaryAction = NoteItemAction(fragment, 1)
                // A new kind-4 handler is the branch that swaps the stored view holder.
                callbacks.primaryCallback = NoteFragmentHandler(fragment, 4)
                callbacks.secondaryCallback = Logger.info
            }
            6 -> {
                (data as Number).toInt()
                val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(2131952105)
                    .setBackground(fragment.resources.getDrawable(2131231094, fragment.requireActivity().theme))
                    .setPositiveButton(2131951847, VipDialogClickListener(0))
                    .setNegativeButton(2131951846, null)
                    .show()
                // Colors are set after show() because getButton returns the buttons only once the
                // dialog has been created.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100377))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100377))
            }
            else -> {
                // Any kind not listed above, including 3, expects a Boolean: true shows titleText,
                // and false removes it from layout with GONE.
                val empty = data as Boolean
                fragment.binding.titleText.visibility = if (empty) View.VISIBLE else View.GONE
            }
        }
    }
}
