/*
 * Dispatches media-screen callbacks by kind, sharing one fragment and its view model. Kind 0 maps
 * an item to its selection number, and kind 1 wires the adapter callbacks. Kinds 3 and 7 fill a
 * permission request with further instances: 3 points to 2, and 7 points to 4, 5 and 6. Kind 4
 * registers observers, among them kind 8, which reaches the last branch and refreshes rows after a
 * deselection.
 */
package app.album.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ObserverAdapter
import callback.PermissionCallbacks
import com.rallevex.lovedays.media.MediaAdapter
import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaPosition
import kotlin.jvm.internal.Lambda

class MediaFragmentAction(private val fragment: MediaFragment, val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * Each branch casts p1 to the type its kind expects, so another type throws
     * ClassCastException; only kind 0 returns something other than Unit.
     */
    override fun invoke(p1: Any): Any {
    when (kind) {
        0 -> {
            val o = p1 as MediaModel
            // mediaCache maps a uri to an index into selectedItems: a uri cached at index 1 whose
            // entry is numbered 2 yields 2, and an uncached uri yields 0.
            val mediaCache = fragment.viewModel.mediaCache[o.uri]
            return if (mediaCache != null) {
                fragment.viewModel.selectedItems[mediaCache].number
            } else 0
        }
        1 -> {
            val o = p1 as MediaCallbacks
            o.onSelected = MediaSelectionHandler(fragment, 0)
            o.onDeselected = MediaSelectionHandler(fragment, 1)
            // positionOf reuses kind 0, so it yields the selection number or 0.
            o.positionOf = MediaFragmentAction(fragment, 0) as (Any?) -> Any?
            o.selectedCount = MediaFragmentSupplier(fragment, 0)
            o.canSelect = MediaFragmentSupplier(fragment, 1)
            o.onCameraClick = MediaFragmentSupplier(fragment, 2)
            o.interceptClick = MediaSelectionHandler(fragment, 2)
            return Unit
        }
        2 -> {
            onGrantResult(p1 as Boolean)
            return Unit
        }
        3 -> {
            configureRequest(p1 as PermissionCallbacks)
            return Unit
        }
        4 -> {
            onGrantResult(p1 as Boolean)
            return Unit
        }
        5 -> {
            onPermissionsResult(p1 as Array<String>)
            return Unit
        }
        6 -> {
            onPermissionsResult(p1 as Array<String>)
            return Unit
        }
        7 -> {
            configureRequest(p1 as PermissionCallbacks)
            return Unit
        }
        else -> {
            val mediaPosition = p1 as MediaPosition
            // The block waits until the fragment is resumed before it reads the visible range and
            // the adapter.
            fragment.lifecycleScope.launchWhenResumed {
                val firstPosition = (fragment.binding.recyclerView.layoutManager as GridLayoutManager)
                    .findFirstVisibleItemPosition()
                val endPosition = (fragment.binding.recyclerView.layoutManager as GridLayoutManager)
                    .findLastVisibleItemPosition()
                (fragment.binding.recyclerView.adapter as MediaAdapter).run {
                    val holderPosition = mediaPosition.holderPosition
                    // The bounds check skips a position past the current list; only a row still
                    // marked selected is cleared and redrawn.
                    if (holderPosition < itemCount && (getItem(holderPosition).value as MediaModel?)?.selected == true) {
                        (getItem(holderPosition).value as MediaModel?)?.selected = false
                        notifyItemChanged(holderPosition)
                    }
                }
                // Refresh the visible items whose selection number follows the removed one
                fragment.viewModel.selectedItems.forEach {
                    // With rows 10 to 25 visible and a removed number of 2, an entry numbered 3 at
                    // row 12 is redrawn, one numbered 3 at row 30 is not, and one numbered 1 never
                    // is.
                    if (it.number >= mediaPosition.number &&
                        it.holderPosition in firstPosition..endPosition) {
                        fragment.binding.recyclerView.adapter!!.notifyItemChanged(it.holderPosition)
                    }
                }
            }
            return Unit
        }
    }
}

    private fun configureRequest(request: PermissionCallbacks) {
        when (kind) {
            // Kind 3 sets only the all-granted hook, leaving the other hooks untouched.
            3 -> request.onAllGranted = MediaFragmentAction(fragment, 2)
            else -> {
                request.onAllGranted = MediaFragmentAction(fragment, 4)
                request.onPermissionDenied = MediaFragmentAction(fragment, 5)
                request.onRationaleNeeded = MediaFragmentAction(fragment, 6)
            }
        }
    }

    private fun onGrantResult(granted: Boolean) {
        when (kind) {
            // Kind 2 posts status 100 whatever the granted flag is, and kind 4 ignores the flag
            // too.
            2 -> fragment.viewModel.postStatus(100)
            else -> if (!fragment.destroyed) {
                // The observers are tied to viewLifecycleOwner, so they are removed when the view
                // is destroyed. They are registered only while destroyed is false.
                fragment.viewModel.pagedMediaLiveData.observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(14, MediaListObserver(fragment) as (Any?) -> Unit)
                )
                fragment.viewModel.distinctPending.observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(14, MediaFragmentAction(fragment, 8) as (Any?) -> Unit)
                )
                fragment.viewModel.showSelectedNum.observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(14, MediaItemToggleClick(fragment) as (Any?) -> Unit)
                )
            }
        }
    }

    private fun onPermissionsResult(permissions: Array<String>) {
        // The array is ignored; a denial or rationale callback closes the hosting activity.
        fragment.requireActivity().finish()
    }
}
