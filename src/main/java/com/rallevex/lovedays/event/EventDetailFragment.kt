/*
 * Shows one event passed in the "event" argument and sends a picked image through a crop screen
 * before handing it to the view model. When the base class reports an image URI and
 * viewModel.pendingAction is -1, the URI goes to ImageCropActivity. The cropped result comes back
 * through imageCropLauncher, whose "uri" extra is passed to viewModel.setImageUri. Other pending
 * actions use the base handling, and tapping the root layout finishes the host activity.
 */
package com.rallevex.lovedays.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import app.event.EventModel
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.FragmentEventDetailBinding
import com.rallevex.lovedays.brivavik.font_size.ImageCropActivity
import com.rallevex.lovedays.ui.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventDetailFragment : Hilt_EventDetailFragment() {

    private lateinit var binding: FragmentEventDetailBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_event_detail
    }

    override fun getEventName(): String {
        return "anniversary_detail_click"
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, which the
     * Activity Result API requires for a later launch. Only RESULT_OK with a "uri" extra reaches
     * setImageUri; a cancel or a missing extra leaves the view model unchanged.
     */
    val imageCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            data?.getStringExtra("uri")?.toUri()?.let { uri ->
                viewModel.setImageUri(uri.toString(), "")
            }
        }
    }

    override fun onImageUriReady(uri: Uri?) {
        // -1 means the picked image still has to be cropped
        if (viewModel.pendingAction == -1) {
            uri?.let { imageUri ->
                Intent(requireContext(), ImageCropActivity::class.java).apply {
                    putExtra("uri", imageUri.toString())
                    imageCropLauncher.launch(this)
                }
            }
        } else {
            super.onImageUriReady(uri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BaseFragment.launchOnStart(this)
        // The base class inflates the layout from getLayoutId, so this cast holds only while that
        // stays fragment_event_detail.
        binding = super.binding as FragmentEventDetailBinding
        // A missing argument binds a null event.
        binding.setEvent(arguments?.getParcelable<EventModel>("event"))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rootLayout.setOnClickListener {
            requireActivity().finish()
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
