package com.rallevex.lovedays.album

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.media.preview.MediaPreviewBaseActivity
import app.diff.ValueDiffItem
import app.media.model.FileModel

class AFileDetailListActivity : MediaPreviewBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding comes from MediaPreviewBaseActivity and is usable only after super.onCreate.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.addButton.setOnClickListener {
            launchAlbum()
        }
    }

    /**
     * Initialized at construction even though it is declared below onCreate.
     */
    private val viewModel2: AFileDetailViewModel by viewModels()

    private fun launchAlbum() {
        val intent =
            Intent(this@AFileDetailListActivity, AlbumActivity::class.java).apply {
                putExtra(
                    "mediaType", "ALBUM"
                )
                // A null files value becomes an empty list. Entries with an empty uri are dropped,
                // and the rest have removeProperty applied.
                putExtra(
                    "selectList",
                    (viewModel2.files.value ?: emptyList<ValueDiffItem<FileModel>>())
                        .map {
                            it.value
                        }
                        .filterNot {
                            it.uri.isEmpty()
                        }
                        .map {
                            it.removeProperty()
                        }
                        .toCollection(ArrayList())
                )
                putExtra(
                    "showSelectedNum", false
                )
            }
        launcher.launch(intent)
    }

    /**
     * Registered at construction, before the activity starts, as registerForActivityResult
     * requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel2.onResult(it.data)
        }

    companion object {
        const val CONST_ZERO = 0
    }

    override fun observeData() {
        // The base observers are set up first, and this class adds its own afterwards.
        super.observeData()
        viewModel2.run {
            album.observe(this@AFileDetailListActivity) {
                binding.backButton.setImageResource(
                    if (it.albumId == PLACE_HOLDER) {
                        R.drawable.ic_back
                    } else {
                        R.drawable.ic_close
                    }
                )
            }
            files.observe(this@AFileDetailListActivity) {
                // The list is handed to the base class to display.
                super.consume(it)
            }
        }
    }

}
