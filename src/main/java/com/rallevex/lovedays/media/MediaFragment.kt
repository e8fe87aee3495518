/*
 * Shows media items in a RecyclerView, backed by an AlbumViewModel scoped to the host activity.
 * When the view is created it flushes pending bindings, shows the progress bar, attaches a
 * MediaAdapter, and then requests permissions with a MediaFragmentAction as the granted callback.
 * onDestroyView sets the destroyed flag.
 */
package com.rallevex.lovedays.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentMediaBinding
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.utils.dialog.CustomAlertDialog
import com.rallevex.utils.permission.PermissionUtilsFragment
import app.permission.PermissionRequester
import app.album.ui.MediaFragmentAction

class MediaFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance.
     */
    val viewModel: AlbumViewModel by activityViewModels()

    val binding by lazyState<FragmentMediaBinding>()
    var alertDialog: CustomAlertDialog? = null
    var destroyed = false

    override fun getLayoutId(): Int = R.layout.fragment_media

    override fun onDestroyView() {
        super.onDestroyView()
        destroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs pending data-binding work before any views are changed directly.
        binding.executePendingBindings()
        binding.progressBar.visibility = View.VISIBLE
        val mediaAdapter = MediaAdapter(MediaFragmentAction(this, 1))
        binding.recyclerView.adapter = mediaAdapter
        // Asks for the permissions in PermissionUtilsFragment.requiredPermissions, with the title and hint
        // strings as the explanation text.
        PermissionRequester().requestFromFragment(
            fragment = this@MediaFragment,
            title = getString(R.string.permission_title),
            message = getString(R.string.permission_hint),
            permissions = PermissionUtilsFragment.requiredPermissions,
            onGranted = MediaFragmentAction(this, 7) as (Any?) -> Unit
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
