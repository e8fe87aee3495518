/*
 * Drives the screen for writing a new diary note or editing an existing one, with the layout bound
 * to NewNoteViewModel. onCreate puts the stored HTML back into the rich-text editor and turns the
 * stored picture JSON into the view model's picture list, where index 0 is an empty add slot. It
 * then attaches the font, alignment, color and size stylers and sets up the keyboard and toolbar
 * controller. On back press the current state is compared with the original note, and the screen
 * either closes or asks what to do. The saveRequested flag links saveNote to saveAndExit, which
 * either closes the screen or opens the share screen.
 */
package com.rallevex.lovedays.note

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.checklist3.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityNewNoteBinding
import com.rallevex.lovedays.brivavik.model.ThemeModel
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.note.adapter.NoteAddPictureAdapter
import com.rallevex.lovedays.note.adapter.TypeFaceAdapter
import com.rallevex.lovedays.note.model.PictureModel
import com.rallevex.lovedays.utils.EventObserver
import com.rallevex.lovedays.utils.font.Font
import com.rallevex.utils.dialog.CustomAlertDialog
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogFactory
import app.diff.ValueDiffItem
import drag.DragBoundary
import fonts.FontHelper
import keyboard.HideControlClickListener
import keyboard.KeyboardDelayTask
import note.keyboard.KeyboardLayoutController
import note.keyboard.KeyboardStateListener
import keyboard.TitleTouchListener
import note.keyboard.ToggleInputClickListener
import limits.DebugFlags
import app.album2.ItemClickListener
import app.note.ui.FontSelectHandler
import app.note.ui.FontSizeSliderListener
import app.note.ui.NewNoteClickListener
import app.note.ui.NewNoteDialogClickListener
import app.note.ui.NewNoteHandler
import app.note.ui.NewNoteResultCallback
import app.note.ui.NewNoteTextWatcher
import app.note.ui.NewNoteUiHelper
import app.note.ui.NoteCounterHandler
import app.note.ui.NoteTouchListener
import app.note.ui.ThemeListTypeTokenB
import editor.spans.AlignmentSpanStyler
import editor.spans.ColorSizeSpanStyler
import editor.spans.FontSpanStyler
import editor.spans.NoteAlignmentType
import editor.spans.NoteTextStyle
import app.util.TypeToken
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

/**
 * Injected by Hilt; the base class supplies the banner and album hooks overridden below.
 */
@AndroidEntryPoint
class NewNoteActivity : Hilt_NewNoteActivity() {

    companion object {
        const val REQUEST_NONE = 0
    }

    val viewModel by viewModels<NewNoteViewModel>()
    lateinit var binding: ActivityNewNoteBinding
    lateinit var textControl: KeyboardLayoutController
    /**
     * Read by saveNote and saveAndExit; saveAndExit clears it before acting, so one request leads
     * to at most one finish or share launch.
     */
    var saveRequested: Boolean = false
    /**
     * Used by openAlbum as both the analytics event id and the key of its single attribute; the
     * value depends on whether the view model holds an existing note.
     */
    val eventName
        get() = if (viewModel.isExistingNote()) {
            "Diary_edit_click"
        } else "Diary_create_click"
    var alertDialog: CustomAlertDialog? = null
    /**
     * The IO coroutine scope is built only on first access, which happens inside FontHelper.
     */
    val fontLazy = lazy { CoroutineScope(Dispatchers.IO) }
    lateinit var fontContext: FontHelper

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * run before the activity reaches STARTED; the second argument of NewNoteResultCallback (0
     * here, 1 for sharing) tells the results apart.
     */
    val albumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NewNoteResultCallback(this, 0)
    )

    val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NewNoteResultCallback(this, 1)
    )

    override fun isAlbumActivity(): Boolean
        = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag needs API 23; with it the white bar shows dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_note)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        fontContext = FontHelper(
            this, fontLazy
        )

        viewModel.data.observe(this, EventObserver<Any>(NewNoteHandler(this, 6)))
        binding.done.setOnClickListener(NewNoteClickListener(this, 0))
        binding.editor.addTextChangedListener(NewNoteTextWatcher(this, 0))
        binding.noteEdit.addTextChangedListener(NewNoteTextWatcher(this, 1))
        binding.btnSave.setOnClickListener(NewNoteClickListener(this, 1))
        binding.word.setOnClickListener(NewNoteClickListener(this, 2))
        viewModel.note.content.let {
            binding.editor.setHtml(it, binding.editor.fontListener, false)
        }
        val pictureAdapter = NoteAddPictureAdapter()

        // Example: stored JSON with two entries yields the current list, then an empty ThemeModel
        // as the add slot, then two ThemeModel items built from their uris; an empty JSON array
        // leaves the list untouched.
        if (viewModel.note.picture.isNotEmpty()) {
            val list: List<ThemeModel> =
                Gson().fromJson(viewModel.note.picture, ThemeListTypeTokenB().type)
            if (list.size > 0) {
                val pictures = viewModel.pictures.value!!.toMutableList()
                // The first item is the empty "add picture" slot
                pictures.add(ValueDiffItem(ThemeModel()))
                list.map {
                    pictures.add(ValueDiffItem(ThemeModel(it.uri)))
                }
                viewModel.pictures.value = pictures
            }
        }

        viewModel.pictures.observe(this) {
            // The completion callback runs after diffing; once the list is down to the single add
            // slot, the adapter is assigned to the RecyclerView again.
            pictureAdapter.submitList(it) {
                if (pictureAdapter.itemCount == 1) binding.rvPics.adapter = pictureAdapter
            }
        }
        binding.rvPics.adapter = pictureAdapter

        // The adapter reaches the drag helper through a Ref.ObjectRef holder, and
        // DragBoundary.FIRST is passed for the list whose first item is the add slot.
        binding.rvPics.initDragCallback(
            viewModel.pictures,
            DragBoundary.FIRST,
            binding.done,
            NewNoteUiHelper(this, Ref.ObjectRef<NoteAddPictureAdapter?>().apply { element = pictureAdapter })
        )
        val fontPicker = FontSpanStyler(true, binding.editor).apply {
            binding.editor.addStyler(this)
        }
        val fontSelectHandler = FontSelectHandler(this, fontPicker)
        val fontTypeFaceAdapter = TypeFaceAdapter(
            fontSelectHandler
        )
        // Android N added a locale list, so the first entry is used there and the older single
        // locale elsewhere.
        val loc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            resources.configuration.locale
        }
        // Font language tag; Chinese is split into simplified and traditional script
        val tag = when (loc.language.lowercase(Locale.getDefault())) {
            "zh" -> {
                // Examples: zh with script Hant gives "zh-Hant"; zh_TW with no script gives
                // "zh-Hant"; zh_CN gives "zh-Hans"; en_US gives "en".
                if (!TextUtils.isEmpty(loc.script)) {
                    loc.language.lowercase(Locale.getDefault()) + '-' + loc.script
                } else {
                    if (arrayOf("mo", "hk", "tw").contains(loc.country.lowercase(Locale.getDefault()))) "zh-Hant" else "zh-Hans"
                }
            }
            else -> loc.language.lowercase(Locale.getDefault())
        }
        // Only the font with id 0 is flagged as selected, and the adapter's selected position is
        // set to 0 before the list is submitted.
        fontContext.loadFonts(this, tag).apply {
            this.map { it.value as Font }.map {
                it.selected = it.id == 0
            }
            fontTypeFaceAdapter.selectedPosition = 0
            fontTypeFaceAdapter.submitList(this)
        }
        binding.rvFonts.adapter = fontTypeFaceAdapter

        val alignmentStyler = AlignmentSpanStyler().also(binding.editor::addStyler)
        // Every alignment type must have its view in the layout, because the lookup result here is
        // used without a null check.
        NoteAlignmentType.values().forEach {
            findViewById<View>(it.viewId).setOnClickListener(
                ItemClickListener(
                    this, it, 5, Ref.ObjectRef<AlignmentSpanStyler>().apply { element = alignmentStyler }
                )
            )
        }

        // This styler, built with 1, is driven by the size slider; the one built with 0 below is
        // driven by the text style buttons.
        val colorSize = ColorSizeSpanStyler(1).also { it: ColorSizeSpanStyler ->
            binding.editor.addStyler(it)
        }

        // The slider starts at a value of 5.
        binding.sliderFontSize.values = listOf(5f)
        binding.sliderFontSize.addOnChangeListener(
            FontSizeSliderListener(
                colorSize
            )
        )
        binding.sliderFontSize.setOnTouchListener(NoteTouchListener(this))
        val colorPicker = ColorSizeSpanStyler(0)
            .also(binding.editor::addStyler)
        NoteTextStyle.values().forEach {
            // Unlike the alignment loop, a text style whose view is absent from the layout is
            // skipped.
            findViewById<View>(it.viewId)?.setOnClickListener(
                ItemClickListener(
                    this, it, 4, colorPicker
                )
            )
        }
        val topViews = listOf(
            binding.flowEditPic,
            binding.ivTextAttribute,
            binding.ivPic,
            binding.ivHideControl,
            binding.vLine
        )
        // The controller is also a global layout listener, and onResume and onPause register and
        // remove it on the content view.
        textControl = KeyboardLayoutController().apply {
            this.titleInput = binding.noteEdit
            this.input = binding.editor
            this.inputBottomView = binding.vContentBottom
            this.bottomView = binding.edittextControl
            this.topViews = topViews
            this.toHideView = binding.ivHideControl
            this.activity = this@NewNoteActivity
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            fullHeight = metrics.heightPixels
            // 300dp is converted to pixels with rounding; at density 2.0 that is 600, so a 1920px
            // screen gives a visibleBottom of 1320.
            val height = (300 * resources.displayMetrics.density + 0.5f).toInt()
            visibleBottom = fullHeight - height
            bottomView.setOnClickListener(DialogClickListener(2))
            // At alpha 0.01 the views stay laid out but are nearly invisible; KeyboardDelayTask
            // gets the same views after 300 ms, on the Timer's own thread.
            bottomView.alpha = 0.01f
            topViews.forEach { it.alpha = 0.01f }
            toHideView.visibility = View.GONE
            Timer().schedule(
                KeyboardDelayTask(
                    this@NewNoteActivity,
                    this,
                    bottomView,
                    topViews
                ), 300
            )
            binding.ivTextAttribute.setOnClickListener(
                ToggleInputClickListener(
                    binding.noteEdit,
                    bottomView,
                    this,
                    toHideView,
                    this@NewNoteActivity,
                    binding.editor,
                )
            )
            toHideView.setOnClickListener(
                HideControlClickListener(
                    toHideView,
                    bottomView,
                    this,
                    binding.editor
                )
            )
            // The time of the last tap on the editor goes into a shared LongRef that
            // KeyboardStateListener reads when the selection changes.
            val clickState = Ref.LongRef()
            input.setOnClickListener {
                clickState.element = SystemClock.uptimeMillis()
            }
            binding.editor.setOnSelectionChanged(
                KeyboardStateListener(
                    toHideView, bottomView, this,
                    this@NewNoteActivity,
                    clickState, binding.editor
                )
            )
            titleInput.setOnTouchListener(
                TitleTouchListener(
                    this,
                    this@NewNoteActivity
                )
            )
        }
        binding.ivPic.setOnClickListener(NewNoteClickListener(this, 3))
    }

    /**
     * Removing the controller here pairs with adding it in onResume, so the listener is registered
     * only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        textControl.also {
            binding.content.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        textControl.also {
            binding.content.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * Logs the analytics event, then passes the current pictures as the album's preselection; the
     * add slot has an empty uri and is skipped.
     */
    fun openAlbum() {
        with(eventName) {
            MobclickAgent.onEventObject(this@NewNoteActivity, this, mapOf(Pair(this, "图片")))
        }
        val intent = Intent(this, NoteAlbumActivity::class.java)
        intent.putExtra(
            "selectList",
            ArrayList<MediaModel>().apply {
                viewModel.pictures.value!!.toMutableList().map {
                    if ((it.value as ThemeModel).uri.isNotEmpty()) {
                        add(MediaModel(0L, (it.value as ThemeModel).uri, ""))
                    }
                }
            }
        )
        albumLauncher.launch(intent)
    }

    /**
     * The picker opens on the note's current diaryTime, and the chosen value is passed to
     * NewNoteHandler with selector 3.
     */
    fun showDatePicker() {
        DialogFactory.newDatePickerDialog(
            getString(R.string.choose_date),
            false,
            viewModel.note.diaryTime,
            { NewNoteHandler(this@NewNoteActivity, 3).invoke(it) }
        ).show(supportFragmentManager, "")
    }

    /**
     * Rebuilds the note's content and picture JSON the way they are stored, so they can be
     * compared with the original.
     */
    override fun onBackPressed() {
        val html = binding.editor.html
        val pictures = viewModel.pictures.value!!.toMutableList()
        // Example: [slot, a, b] drops the slot and serializes two PictureModel entries; a list
        // holding only the slot serializes as an empty string.
        val picturesJson = if (pictures.size > 1) {
            // Drop the "add picture" slot before serializing
            pictures.removeAt(0)
            Gson().toJson(
                pictures.map { item ->
                    PictureModel((item.value as ThemeModel).uri)
                }
            )
        } else {
            ""
        }
        // The markup of an empty editor counts as empty content, so opening and leaving a blank
        // note matches an empty original.
        val content = if (html == "<html><body></body></html>") "" else html
        // Both noteLiveData and pictures must already hold values here, or the non-null assertions
        // throw.
        val current = viewModel.noteLiveData.value!!
        val original = viewModel.originalNote
        // The screen closes at once only when the note fields, content and picture JSON all match
        // the original; any difference shows a dialog.
        if (!(original == current && original.content == content && original.picture == picturesJson)) {
            // This branch is chosen by the same isExistingNote() check that picks the analytics event
            // name and the saveAndExit() path.
            if (viewModel.isExistingNote()) {
                MaterialAlertDialogBuilder(this).apply {
                    setBackground(resources.getDrawable(R.drawable.rounded_dialog, theme))
                    setMessage(R.string.exit_hint)
                    setNegativeButton(R.string.negative, NewNoteDialogClickListener(this@NewNoteActivity, 0))
                    setPositiveButton(R.string.note_save, NewNoteDialogClickListener(this@NewNoteActivity, 1))
                    // Button colors are set after show(), because the dialog's buttons can be
                    // fetched only once it is shown.
                    show().also {
                        it.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(this@NewNoteActivity, R.color.colorAccent))
                        it.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(this@NewNoteActivity, R.color.colorAccent))
                    }
                }
            } else {
                MaterialAlertDialogBuilder(this).apply {
                    setBackground(resources.getDrawable(R.drawable.rounded_dialog, theme))
                    setMessage(R.string.exit_without_save_hint)
                    setNegativeButton(R.string.exit_without_save, NewNoteDialogClickListener(this@NewNoteActivity, 2))
                    setPositiveButton(R.string.save, NewNoteDialogClickListener(this@NewNoteActivity, 3))
                    show().also {
                        it.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(this@NewNoteActivity, R.color.colorAccent))
                        it.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(this@NewNoteActivity, R.color.colorAccent))
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Does nothing unless saveRequested is set. The flag is cleared first, so a second call cannot
     * finish or launch the share screen twice.
     */
    fun saveAndExit() {
        if (!saveRequested) return
        saveRequested = false
        // When isExistingNote() is true the activity just closes. Otherwise the saved note goes to the
        // share screen, whose result returns through shareLauncher.
        if (viewModel.isExistingNote()) {
            finish()
        } else {
            val intent = Intent(this@NewNoteActivity, NoteShareActivity::class.java)
            intent.putExtra("note", viewModel.getNote())
            shareLauncher.launch(intent)
        }
    }

    /**
     * The view model saves the editor's current HTML. saveAndExit runs afterwards only if
     * saveRequested was set before this call.
     */
    fun saveNote() {
        viewModel.save(
            false, binding.editor.html, NoteCounterHandler(this, 2)
        )
        if (saveRequested) {
            saveAndExit()
        }
    }

    /**
     * A view can have only one parent, so the banner is detached from any previous one before
     * addView. The ConstraintSet then places it under the toolbar at full width and moves tvTip
     * below it.
     */
    override fun insertBanner(banner: View) {
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.content.addView(banner)
        ConstraintSet().also {
            it.clone(binding.content)
            it.connect(banner.id, TOP, binding.toolbar.id, BOTTOM, 0)
            it.connect(banner.id, START, PARENT_ID, START)
            it.connect(banner.id, END, PARENT_ID, END)
            it.connect(
                binding.tvTip.id, TOP, banner.id, BOTTOM
            )
        }.applyTo(binding.content)
    }

    /**
     * Clears the banner's constraints and puts tvTip back under the toolbar with a 16dp margin; at
     * density 3.0 that is 48px.
     */
    override fun removeBanner(banner: View) {
        ConstraintSet().also {
            it.clone(binding.content)
            it.clear(banner.id)
            it.connect(
                binding.tvTip.id, TOP, binding.toolbar.id, BOTTOM,
                (16 * resources.displayMetrics.density + 0.5f).toInt()
            )
        }.applyTo(binding.content)
    }

    fun checkPictureLimit() {
        // The add slot is excluded from the count, so the check is true from three real pictures
        // (list size 4). When checkLimit returns true the album is not opened.
        if (DebugFlags.checkLimit(
                viewModel.pictures.value!!.size - 1 >= 3, this, getString(R.string.too_many_media, 3),
                NewNoteHandler(this, 0),
                NewNoteHandler(this, 1)
            )
        ) {
            return
        }
        openAlbum()
    }

    /**
     * The subclass fixes the type argument as List<MediaModel>, so that generic type is available
     * at runtime.
     */
    class MediaListType : TypeToken<List<MediaModel>>()
}
