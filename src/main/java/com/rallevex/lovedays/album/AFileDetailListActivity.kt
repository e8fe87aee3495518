/*
 * Adds album actions to the media preview screen. The back button closes the screen, and the more
 * button opens AlbumActivity with the current files preselected. The picker's result Intent goes
 * to viewModel2.onResult. observeData adds observers on viewModel2.album, which picks the back
 * icon, and on viewModel2.files, which are handled by an ActivityDataObserver.
 */
package com.rallevex.lovedays.album

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.media.preview.MediaPreviewBaseActivity
import app.album.ui2.ActivityDataObserver
import app.diff.ValueDiffItem
import app.media.model.AlbumModel
import app.media.model.FileModel
import com.rallevex.lovedays.media.model.MediaModel

class AFileDetailListActivity : MediaPreviewBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnMore.setOnClickListener {
            launchAlbum()
        }
    }

    val viewModel2: AFileDetailViewModel by viewModels()

    private fun launchAlbum() {
        val intent =
            Intent(this@AFileDetailListActivity, AlbumActivity::class.java).apply {
                putExtra(
                    "mediaType", "ALBUM"
                )
                // A null files value becomes an empty list. Entries with an empty uri are dropped;
                // files already holds the picker's MediaModel items.
                putExtra(
                    "selectList",
                    (viewModel2.files.value as List<MediaModel>? ?: emptyList<MediaModel>())
                        .filterNot {
                            it.uri.isEmpty()
                        }
                        .toCollection(ArrayList())
                )
                putExtra(
                    "showSelectedNum", false
                )
            }
        // The launcher's callback hands the result data, which may be null, straight to
        // viewModel2.onResult.
        launcher.launch(intent)
    }

    /**
     * Registration must happen before the activity starts, hence a property initializer.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel2.onResult(it.data)
        }

    companion object {
        const val CONST_ZERO = 0
    }

    override fun observeData() {
        // The base class's observers stay in place, and these are added after them.
        super.observeData()
        viewModel2.run {
            album.observe(this@AFileDetailListActivity) {
                // The album value must be an AlbumModel, or the cast throws. Id 0 gives the back
                // icon, and any other id gives the close icon.
                binding.btnBack.setIconResource(
                    // The view model's stand-in album (no "album" extra) has id 0.
                    if ((it as AlbumModel).id == 0L) {
                        R.drawable.ic_back
                    } else {
                        R.drawable.ic_close
                    }
                )
            }
            files.observe(this@AFileDetailListActivity, ActivityDataObserver(this@AFileDetailListActivity, 0))
        }
    }

}
