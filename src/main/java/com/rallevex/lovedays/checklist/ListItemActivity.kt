/*
 * Shows the items of one checklist either as a three-column text grid or as a gallery, together
 * with check-in, menu and share buttons. Changes to viewModel.items go to viewModel.showItems,
 * optionally keeping only items not checked in. viewModel.displayedItems is drawn by
 * ListItemListObserver, which also runs when the view mode is toggled. insertBanner and
 * removeBanner move the gallery, the text list and the bottom controls to fit an ad banner under
 * the title bar, and back again.
 */
package com.rallevex.lovedays.checklist

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.checklist3.ListItemActionLambda
import app.checklist3.ListItemAction
import app.checklist3.ListItemClickListener
import app.checklist3.ListItemListObserver
import app.diff.ValueDiffItem
import checklist.model.ListItemModel
import app.click.setDebouncedClick
import com.rallevex.lovedays.brivavik.BrivaVikShareActivity
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.adapter.ListItemAdapter
import com.rallevex.lovedays.databinding.ActivityListitemBinding
import com.umeng.analytics.MobclickAgent

class ListItemActivity: Hilt_ListItemActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel by viewModels<ListItemViewModel>()
    lateinit var binding:ActivityListitemBinding

    override fun isAlbumActivity(): Boolean {
        return true
    }

    /**
     * Spans the banner under the title and hangs both lists from it. The bottom bar's margin
     * becomes 35 dp and the share button's 25 dp, smaller than the 50 dp and 40 dp that
     * removeBanner uses.
     */
    override fun insertBanner(banner: View) {
        if (banner.parent != null){
            (banner.parent as ViewGroup).removeView(banner)
        }
        binding.rootLayout.addView(banner)
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(banner.id, ConstraintSet.TOP, binding.layoutTitle.id, ConstraintSet.BOTTOM)

        // Sizes are dp converted to px with rounding: at density 2.75, 3 dp gives 2.75*3+0.5 =
        // 8.75, which toInt truncates to 8 px.
        set.connect(binding.galleryView.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 3) + 0.5f).toInt())
        set.connect(binding.rvText.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        set.connect(binding.layoutBottom.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 35) + 0.5f).toInt())
        set.connect(binding.btnShare.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 25) + 0.5f).toInt())

        set.applyTo(binding.rootLayout)
    }

    /**
     * Restores the layout without a banner: the banner's constraints are cleared and the lists
     * hang from the title again, with the gallery 26 dp lower; for example, at density 2 that gap
     * is 52+0.5, truncated to 52 px.
     */
    override fun removeBanner(banner: View) {
        val set = ConstraintSet()
        set.clone(binding.rootLayout)
        set.clear(banner.id)

        set.connect(binding.galleryView.id, ConstraintSet.TOP, binding.layoutTitle.id, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 26) + 0.5f).toInt())
        set.connect(binding.rvText.id, ConstraintSet.TOP, binding.layoutTitle.id, ConstraintSet.BOTTOM)
        set.connect(binding.layoutBottom.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 50) + 0.5f).toInt())
        set.connect(binding.btnShare.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,((resources.displayMetrics.density * 40) + 0.5f).toInt())

        set.applyTo(binding.rootLayout)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The analytics event is still sent after super.onBackPressed().
        MobclickAgent.onEventObject(this,"checklist_detail_click", mapOf(Pair("checklist_detail_click","返回")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listitem)
        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnMenu.setDebouncedClick(500L){
            ListItemAction(this, 1).invoke(binding.btnMenu)
        }

        binding.btnCheckIn.setDebouncedClick(500L){
            ListItemClickListener(this, 1).onClick(it)
        }

        // Grid or gallery: the same items move to the other list.
        findViewById<View>(R.id.btn_view_mode).setDebouncedClick(500L){
            // Rendering is called directly because displayedItems itself does not change here, so
            // its observer would not run.
            viewModel.linearMode = !viewModel.linearMode
            ListItemListObserver(this).invoke(viewModel.displayedItems.value as List<ValueDiffItem>?)
        }

        val textList = binding.rvText
        textList.adapter = ListItemAdapter(false, ListItemActionLambda(this, 0))
        // With the lookup below, items of view type 0 fill a row three at a time, while an item of
        // any other type takes all 3 spans alone.
        val manager = GridLayoutManager(this, 3)
        // Items of view type 0 take one column, all others the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((textList.adapter as ListItemAdapter).getItemViewType(position) == 0) {
                    1
                } else {
                    3
                }
            }
        }
        textList.layoutManager = manager

        val gallery = binding.galleryView
        // The gallery gets a second ListItemAdapter built with true and its own action lambda; the
        // same items are shown in one list or the other depending on linearMode.
        gallery.adapter = ListItemAdapter(true, ListItemActionLambda(this, 1))

        binding.btnShare.setOnClickListener {
            startActivity(Intent(this, BrivaVikShareActivity::class.java))
        }

        // Binds viewModel.checklist into the layout's item variable.
        binding.setItem(viewModel.checklist)

        viewModel.items.observe(this) { items ->
            val adapter = (binding.rvText.adapter as ListItemAdapter)
            val adapter2 = (binding.galleryView.adapter as ListItemAdapter)
            // When unfinishedOnly is set, items whose ListItemModel is checked in are dropped
            // before showItems; the casts assume every value is a ValueDiffItem wrapping a
            // ListItemModel.
            viewModel.showItems(if (viewModel.unfinishedOnly) (items as List<ValueDiffItem>).filter { !(it.value as ListItemModel).checkedIn } else items as List<*>)
        }
        // displayedItems drives both lists through ListItemListObserver.
        viewModel.displayedItems.observe(this) { ListItemListObserver(this).invoke(it as List<ValueDiffItem>?) }
    }


}
