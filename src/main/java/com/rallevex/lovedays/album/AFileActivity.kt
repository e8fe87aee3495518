/*
 * Shows the files of one album and opens detail, selection and picker screens through four
 * activity-result launchers. The launchers share AFileResultCallback and are told apart by index 0
 * to 3. onCreate binds the layout, wires the back and add buttons, and observes the view model's
 * album, isNew, mergedFiles and notes to update icons, button visibility and the list adapter.
 * insertBanner and removeBanner attach a banner view to rootLayout, aligned with the list's bottom
 * edge, and take it off again.
 */
package com.rallevex.lovedays.album

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.album.ui2.AFileResultCallback
import app.album.ui2.AFileActivityHandler
import app.album.ui2.AFileListConsumer
import app.media.model.AlbumModel
import app.album.ui2.ActionHandler
import app.diff.ValueDiffItem
import app.media.model.FileModel
import com.rallevex.lovedays.media.model.MediaModel
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.databinding.DataBindingUtil
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.AFilesAdapter
import com.rallevex.lovedays.databinding.ActivityAfileBinding
import com.rallevex.lovedays.media.AlbumActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AFileActivity : Hilt_AFileActivity() {

    val viewModel: AFileViewModel by viewModels()
    lateinit var binding: ActivityAfileBinding

    /**
     * Sends the current items as the preselected list. Entries with an empty uri are skipped and
     * the rest are passed as picker media. A missing value gives an empty list.
     */
    fun launchAlbum() {
        val intent =
            Intent(this@AFileActivity, AlbumActivity::class.java).apply {
                putExtra(
                    "selectList",
                    (viewModel.loading.value as List<ValueDiffItem>?).orEmpty()
                        .map {
                            // Every item's value must be a FileModel, or this cast throws
                            // ClassCastException.
                            it.value as FileModel
                        }
                        .filterNot {
                            it.uri.isEmpty()
                        }.map {
                            // Only what the picker needs: id, uri, type, time, duration and size.
                            MediaModel(it.id, it.uri, "", it.mediaType, it.createTime, it.duration, it.size)
                        }
                        .toCollection(ArrayList())
                )
                // AlbumActivity's result comes back through albumLauncher, which uses callback
                // index 3.
                putExtra("mediaType", "ALBUM")
                putExtra("showSelectedNum", false)
            }
        albumLauncher.launch(intent)
    }

    /**
     * Launchers must be registered before the activity starts, so they are property initializers.
     * detailLauncher and launcherThird are public, and the other two are private.
     */
    val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AFileResultCallback(this, 0))

    private val launcherSecond =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AFileResultCallback(this, 1))

    val launcherThird =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AFileResultCallback(this, 2))

    private val albumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AFileResultCallback(this, 3))

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the check. It makes the
        // status icons dark so they show on the white bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // The binding returned here is used by every later step, so it must be assigned before the
        // listeners and observers are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_afile)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // The manage button opens the file selection (move or delete); its result reopens this album.
        binding.addButton.setOnClickListener {
            launcherSecond.launch(Intent(this, MoveSelectActivity::class.java).putExtra("album", viewModel.album.value as AlbumModel))
        }
        // A tapped file opens the detail list at that file (ActionHandler kind 0).
        val adapter = AFilesAdapter(ActionHandler(this, 0))
        binding.recyclerView.adapter = adapter
        viewModel.run {
            album.observe(this@AFileActivity) {
                // A null album shows the back icon, and any non-null album shows the close icon.
                if (it == null) {
                    binding.backButton.setIconResource(R.drawable.ic_back)
                } else {
                    binding.backButton.setIconResource(R.drawable.ic_close)
                }
                // Title, counts, empty tip and what the add button does (a new note in the default album).
                AFileActivityHandler(this@AFileActivity, 2)(it)
            }
            isNew.observe(this@AFileActivity) {
                // isNew is cast to Boolean. True hides the add button, and false shows it.
                binding.addButton.visibility = if (it as Boolean) View.GONE else View.VISIBLE
            }
            mergedFiles.observe(this@AFileActivity) {
                @Suppress("UNCHECKED_CAST")
                AFileListConsumer(this@AFileActivity)(it as List<ValueDiffItem>?)
            }
            notes.observe(this@AFileActivity) {
                // The adapter gets the notes list as it is, null included.
                adapter.notes = it as List<*>?
            }
        }
    }

    companion object {
        const val CONST_ZERO = 0
    }

    override fun insertBanner(banner: View) {
        // A view can have only one parent, and addView throws if the banner is still attached
        // elsewhere, so it is detached first.
        if (banner.parent != null) {
            val viewGroup = banner.parent as ViewGroup
            viewGroup.removeView(banner)
        }
        binding.rootLayout.addView(banner)
        // Cloning the current layout keeps the existing constraints. The banner spans the parent
        // from start to end, and its bottom is aligned with the recycler view's bottom, so it sits
        // over the list's lower edge.
        ConstraintSet().run {
            clone(binding.rootLayout)
            connect(banner.id, START, PARENT_ID, START)
            connect(banner.id, END, PARENT_ID, END)
            connect(banner.id,
                BOTTOM,
                binding.recyclerView.id,
                BOTTOM)
            applyTo(binding.rootLayout)
        }
    }

    override fun removeBanner(banner: View) {
        ConstraintSet().run {
            clone(binding.rootLayout)
            // The banner's constraints are cleared, then the view is detached from rootLayout.
            clear(banner.id)
            applyTo(binding.rootLayout)
        }
        binding.rootLayout.removeView(banner)
    }
}
