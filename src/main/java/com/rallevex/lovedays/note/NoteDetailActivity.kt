/*
 * Shows one note with a done button and buttons for more, color, pin and edit. onCreate sets a
 * light status bar, binds the view model, and attaches an observer and click listeners built from
 * this activity and an index. It disables the more and color buttons and hands update and delete
 * handlers to the view model. updateNavigation later re-enables those buttons by state, and
 * loadPictures fills the image list from the note's JSON picture field. When shouldSetResult is
 * true, finish reports RESULT_OK to the caller. insertBanner and removeBanner move a banner view
 * into and out of the constraint layout above the done button.
 */
package com.rallevex.lovedays.note

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import app.util.TypeToken
import com.rallevex.lovedays.R
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.databinding.ActivityNoteDetailBinding
import com.rallevex.lovedays.note.adapter.NotePictureAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.diff.ValueDiffItem
import app.note.ui.NoteDetailClickListener
import app.note.ui.NoteDetailHandler
import note.NoteDetailLayoutListener
import note.NoteDetailObserver
import note.NotePictureClickHandler

@AndroidEntryPoint
class NoteDetailActivity : Hilt_NoteDetailActivity() {

    var isEditing = false
    var shouldSetResult = false

    lateinit var binding: ActivityNoteDetailBinding

    val viewModel by viewModels<NoteDetailViewModel>()

    /**
     * The result is set before super.finish so the caller receives RESULT_OK. Without it, the
     * default RESULT_CANCELED is delivered.
     */
    override fun finish() {
        if (shouldSetResult) {
            setResult(RESULT_OK, Intent())
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, and a white bar needs its dark
        // icons, so both are set together only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            // ORing keeps the flags that are already set on the decor view.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_detail)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The integer argument tells apart helper instances of the same class, for example click
        // listener 0 for done and 1 to 4 for more, color, pin and edit.
        viewModel.noteLiveData.observe(this, NoteDetailObserver(this, 0))

        binding.buttonDone.setOnClickListener(NoteDetailClickListener(this, 0))

        // Both buttons start disabled and stay so until updateNavigation enables them.
        disableNavigation()

        // Handler 0 goes with the update call and handler 1 with the delete call, both for the
        // current note.
        viewModel.updateNote(
            viewModel.note,
            NoteDetailHandler(this, 0)
        )
        viewModel.deleteNote(
            viewModel.note,
            NoteDetailHandler(this, 1)
        )

        binding.buttonMore.setOnClickListener(NoteDetailClickListener(this, 1))
        binding.buttonColor.setOnClickListener(NoteDetailClickListener(this, 2))
        binding.buttonPin.setOnClickListener(NoteDetailClickListener(this, 3))
        binding.buttonEdit.setOnClickListener(NoteDetailClickListener(this, 4))

        binding.viewShadow.viewTreeObserver.addOnGlobalLayoutListener(NoteDetailLayoutListener(this))
        // Caps the scroll area so that it ends at the done button. For example, buttonDone.top
        // 1800 and scrollContent.top 200 give a maximum height of 1600 px.
        binding.scrollContent.setOnGetMaxHeight {
            binding.buttonDone.top - binding.scrollContent.top
        }
    }

    override fun insertBanner(banner: View) {
        // A view can have only one parent, so the banner is detached from any previous container
        // before it is added.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.layoutContent.addView(banner)
        // Clones the current constraints, pins the banner full width just above buttonDone, and
        // then anchors rootView's bottom to the banner's top so the content sits above it.
        ConstraintSet().apply {
            clone(binding.layoutContent)
            connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(banner.id, ConstraintSet.BOTTOM, binding.buttonDone.id, ConstraintSet.TOP)
            connect(binding.rootView.id, ConstraintSet.BOTTOM, banner.id, ConstraintSet.TOP)
            applyTo(binding.layoutContent)
        }
    }

    override fun removeBanner(banner: View) {
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        // clear drops all of the banner's constraints, and rootView is anchored straight to
        // buttonDone again, undoing insertBanner.
        ConstraintSet().apply {
            clone(binding.layoutContent)
            clear(banner.id)
            connect(binding.rootView.id, ConstraintSet.BOTTOM, binding.buttonDone.id, ConstraintSet.TOP)
            applyTo(binding.layoutContent)
        }
    }

    fun disableNavigation() {
        binding.buttonMore.isEnabled = false
        binding.buttonMore.setTextColor(ContextCompat.getColor(this, R.color.disabled_text))
        setButtonIcon(R.drawable.ic_button_note_more_disabled, binding.buttonMore)
        binding.buttonColor.isEnabled = false
        binding.buttonColor.setTextColor(ContextCompat.getColor(this, R.color.disabled_text))
        setButtonIcon(R.drawable.ic_button_note_color_disabled, binding.buttonColor)
    }

    /**
     * State 1 enables more, 2 enables color and 3 enables both. Any other value enables nothing
     * but still moves scrollContent. Only disableNavigation turns the buttons off again.
     */
    fun updateNavigation(state: Int) {
        when (state) {
            1 -> {
                binding.buttonMore.isEnabled = true
                binding.buttonMore.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                setButtonIcon(R.drawable.ic_button_note_more, binding.buttonMore)
            }
            2 -> {
                binding.buttonColor.isEnabled = true
                binding.buttonColor.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                setButtonIcon(R.drawable.ic_button_note_color, binding.buttonColor)
            }
            3 -> {
                binding.buttonMore.isEnabled = true
                binding.buttonMore.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                setButtonIcon(R.drawable.ic_button_note_more, binding.buttonMore)
                binding.buttonColor.isEnabled = true
                binding.buttonColor.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
                setButtonIcon(R.drawable.ic_button_note_color, binding.buttonColor)
            }
        }
        // Removing and re-adding scrollContent moves it to the end of the child list, so it draws
        // above its siblings.
        binding.layoutContent.removeView(binding.scrollContent)
        binding.layoutContent.addView(binding.scrollContent)
    }

    fun loadPictures() {
        // pictures holds a JSON array of objects. An empty string or an empty array hides the
        // image list.
        if (viewModel.note.picture.isNotEmpty()) {
            // Gson throws on malformed JSON, and the exception is not caught here.
            val list: List<ThemeModel> = Gson().fromJson(
                viewModel.note.picture,
                object : TypeToken<List<ThemeModel>>() {}.type
            )
            if (list.isNotEmpty()) {
                binding.recyclerImages.isVisible = true
                // A new adapter is built on each call, so calling again replaces the shown
                // pictures instead of merging them.
                val adapter = NotePictureAdapter(NotePictureClickHandler(this))
                adapter.submitList(list.map { ValueDiffItem(it) })
                binding.recyclerImages.adapter = adapter
            } else {
                binding.recyclerImages.isVisible = false
            }
        } else {
            binding.recyclerImages.isVisible = false
        }
    }

    override fun isAlbumActivity() = true

}
