/*
 * Shows a screen for creating a note, or for editing one when the intent carries a Note under
 * "note_key". Its layout is bound to a NoteViewModel built over a NoteRepository on the database's
 * note DAO. onCreate sets up the toolbar, a status-bar spacer and the save button's insets, then
 * sends the view model's note events to NoteEventObserver. The titleResId chosen there also picks
 * the analytics page name reported in onResume and onPause. Leaving through the up button or back
 * asks for confirmation only when the view model reports changes.
 */
package com.rallevex.lovedays.ui.activity.add_note

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.umeng.analytics.MobclickAgent
import app.modules.main.ui.activity.BaseActivity
import app.modules.main.ui.activity.note.NoteBannerCallback
import app.modules.main.ui.activity.note.NoteEventObserver
import app.modules.main.ui.activity.note.NoteViewModel
import app.modules.main.ui.activity.note.NoteViewModelProviderFactory
import app.modules.main.data.note.Note
import app.modules.main.data.note.NoteRepository
import app.modules.main.databinding.ActivityNewNoteBinding
import app.modules.main.util.LiveDataObserver
import app.modules.common.EventTracker

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class NewNoteActivity : BaseActivity() {

    /**
     * This is assigned in onCreate. The banner methods and the insets listener all read it, so
     * they must not run before onCreate.
     */
    private lateinit var binding: ActivityNewNoteBinding

    /**
     * The factory lambda runs only when the view model is first created for this activity. A view
     * model that survives recreation is reused without building a new repository.
     */
    val viewModel: NoteViewModel by viewModels {
        val repository = NoteRepository.create(AppDatabase.getInstance(applicationContext).noteDao())
        NoteViewModelProviderFactory(repository)
    }

    /**
     * This holds the add title unless an incoming note switches it to edit. onPause and onResume
     * compare it to tell the two modes apart.
     */
    private var titleResId = R.string.note_add_new_note

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_note)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.toolbarNewNote.navigationIcon = getDrawable(R.drawable.icon_black_arrow)
        setSupportActionBar(binding.toolbarNewNote)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On API 23 and up, content is drawn under a transparent status bar. viewStatusbar fills
        // that strip in white, and the light-status-bar flag keeps the icons readable on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            window.statusBarColor = Color.TRANSPARENT
            binding.viewStatusbar.visibility = View.VISIBLE
            val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Without the system dimen, the height falls back to 24dp rounded to pixels. For
            // example, density 2.75 gives 24*2.75+0.5 = 66.5, which becomes 66.
            val statusBarHeight = if (resourceId > 0) this.resources.getDimensionPixelOffset(resourceId) else (24 * this.resources.displayMetrics.density + 0.5).toInt()
            binding.viewStatusbar.layoutParams.height = statusBarHeight
            binding.viewStatusbar.setBackgroundColor(Color.WHITE)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // A passed note preloads the view model and switches the title to edit mode. Without an
        // extra, the screen stays in add mode with the view model's own initial note.
        intent.getParcelableExtra<Note>("note_key")?.let {
            viewModel.note.value = it
            titleResId = R.string.note_edit_note
        }
        supportActionBar?.setTitle(titleResId)
        viewModel.noteEvent.observe(this, LiveDataObserver(NoteEventObserver(this)))

        // The name passed here matches the one returned by getPageName.
        EventTracker.track(this, "newNote", (application as App).appComponent.eventSource, NoteBannerCallback(this))

        // The bottom margin follows the system window bottom inset, so the save button stays above
        // the navigation bar the layout may draw under. The insets are returned unconsumed.
        binding.btnNoteSave.setOnApplyWindowInsetsListener {_ , insets->
            val params = (binding.btnNoteSave.layoutParams as ViewGroup.MarginLayoutParams)
            params.bottomMargin = insets.systemWindowInsetBottom
            binding.btnNoteSave.layoutParams = params
            insets
        }
    }

    override fun getPageName(): String = "newNote"

    override fun shouldShowBanner(): Boolean = true

    /**
     * A view can have only one parent, so the banner is detached first. Otherwise addView would
     * throw.
     */
    override fun insertBanner(banner: View) {
        if(banner.parent != null){
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.clNewNote.addView(banner)
        // The banner spans the full width with its top at the shadow view's top, and the title
        // field is re-anchored below the banner.
        val constraintSet = ConstraintSet().apply {
            clone(binding.clNewNote)
            connect(banner.id, START, PARENT_ID, START)
            connect(banner.id, END, PARENT_ID, END)
            connect(binding.etNewNoteTitle.id,TOP,banner.id,BOTTOM)
            connect(banner.id,TOP,binding.viewShadow.id,TOP,0)
        }
        constraintSet.applyTo(binding.clNewNote)
    }

    /**
     * Only the constraints are reset here, with the title re-anchored to the shadow's bottom. The
     * banner view stays a child of the layout.
     */
    override fun removeBanner(banner:View) {
        val constraintSet = ConstraintSet().apply {
            clone(binding.clNewNote)
            clear(banner.id)
            connect(binding.etNewNoteTitle.id,TOP,binding.viewShadow.id,BOTTOM)
        }
        constraintSet.applyTo(binding.clNewNote)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (viewModel.hasChanges()) {
                showExitDialog()
            } else {
                finish()
            }
        }
        // Super is still called after the up button is handled, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // This picks the same name as onResume, so each page start is paired with a matching end.
        MobclickAgent.onPageEnd(if (titleResId == R.string.note_edit_note) "\u7f16\u8f91\u4fbf\u7b7e\u9875" else "\u65b0\u5efa\u4fbf\u7b7e\u9875")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(if (titleResId == R.string.note_edit_note) "\u7f16\u8f91\u4fbf\u7b7e\u9875" else "\u65b0\u5efa\u4fbf\u7b7e\u9875")
    }

    /**
     * Super is not called, so leaving always goes through finish or the confirmation dialog.
     */
    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            showExitDialog()
        } else
            finish()
    }

    private fun showExitDialog() {
        val dialog =AlertDialog.Builder(this).setMessage(R.string.note_exit).setPositiveButton(R.string.dialog_confirm){ _:DialogInterface,_:Int->
            finish()
        }.setNegativeButton(R.string.dialog_cancle, NoOpDialogClickListener).create()
        // getButton returns buttons only after show, so the colors are set after this line.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,R.color.note_dialog_text_color))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.note_dialog_text_color))
    }
}
