/*
 * Shows the subscription screen: a list of features, a list of products, and back, restore,
 * purchase and link buttons whose clicks go to VipClickListener with a numeric code. Product and
 * VIP state arrive through BillingManager LiveData observers registered in onCreate. Selecting a
 * product refreshes the remaining-days and renewal-price text. startPurchase launches billing for
 * the selected product and turns it into a replacement when BillingManager holds a pending
 * purchase. onStart and onStop start and stop a polling runnable on the features view, and back
 * asks for confirmation while a sync is pending.
 */
package com.rallevex.lovedays.vip

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.ui2.LambdaAdapter
import app.diff.ValueDiffItem
import app.util2.DialogFactory
import app.vip.VipClickListener
import app.vip.VipItem
import app.vip.VipObserver
import app.vip.VipProductItem
import billing.BillingManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.rallevex.lovedays.R
import com.rallevex.lovedays.databinding.ActivityVipBinding
import com.rallevex.vip.BaseVipActivity
import kotlin.math.max
import kotlin.math.min

class VipActivity : BaseVipActivity() {

    //region data binding

    lateinit var binding: ActivityVipBinding

    //endregion

    //region properties

    var selectedSkuIndex = 0
    /**
     * Set to true when startPurchase runs; nothing in this class resets it.
     */
    var purchaseStarted = false
    var closeOnPurchased = false

    //endregion

    //region lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeOnPurchased = intent.getBooleanExtra("closeOnPurchased", false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip)
        binding.lifecycleOwner = this

        binding.backButton.setOnClickListener(VipClickListener(this, 0))
        binding.toolbarRestoreButton.setOnClickListener(VipClickListener(this, 1))
        binding.restoreButton.setOnClickListener(VipClickListener(this, 2))
        binding.purchaseButton.setOnClickListener(VipClickListener(this, 3))

        // The feature rows are the fixed companion list, each wrapped in a ValueDiffItem for the
        // diffing adapter.
        binding.features.adapter = VipItemAdapter().apply {
            submitList(skuItems.map { ValueDiffItem(it) })
        }

        binding.features.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converts 20dp to pixels, rounded to the nearest pixel; at density 2.0 this is 40.5,
            // which truncates to 40.
            private val edgeSpacing = (20 * resources.displayMetrics.density + 0.5f).toInt()
            private val itemSpacing = (12 * resources.displayMetrics.density + 0.5f).toInt()
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // The first item gets the edge spacing on its left, every item gets itemSpacing on
                // its right, and the last item's right gap is widened to the edge spacing; for
                // example, with 3 items, position 2 ends with edgeSpacing on the right.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = edgeSpacing
                }
                outRect.right = itemSpacing
                parent.adapter?.also {
                    if (position + 1 == it.itemCount) {
                        outRect.right = edgeSpacing
                    }
                }
            }
        })

        // The callback reads the adapter's selected item again and updates the subscription text
        // only when the index is within range.
        binding.skus.adapter = VipSkuAdapter {
            val sku = (binding.skus.adapter as VipSkuAdapter).run {
                if (0 <= selectedIndex && selectedIndex < itemCount) {
                    (getItem(selectedIndex) as ValueDiffItem).value as VipProductItem
                } else {
                    null
                }
            }
            sku?.also { updateSubscriptionInfo(it) }
        }

        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Scroll distance over which the toolbar becomes fully opaque
            private val fadeDistance = (355 * resources.displayMetrics.density + 0.5f).toInt() / 2

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Alpha rises linearly with scroll and is clamped to 0..255; at density 2.0,
                // fadeDistance is 710/2 = 355, so scrollY 177 gives (177/355)*255 = 127.
                val alpha = min(255, max(0, ((scrollY.toFloat() / fadeDistance) * 255).toInt()))
                // Alpha goes into the top byte over white; because alpha never exceeds 255 it
                // cannot overlap the low 24 bits, so the addition acts as a bitwise or.
                val color = (alpha shl 24) + (0xFFFFFF)
                binding.toolbar.setBackgroundColor(color)
            }
        })

        binding.refXianoMoretv.setOnClickListener(VipClickListener(this, 4))

        // Both observers are bound to this activity's lifecycle; VipObserver gets code 0 for the
        // filtered product details and 1 for the VIP status.
        BillingManager.filteredSkuDetails.observe(this, VipObserver(this, 0))
        BillingManager.vipStatus.observe(this, VipObserver(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // A running poll has its queued callback removed before restarting, so a second onStart
        // does not leave two copies of pollRunnable queued; polling then resumes after 17 ms.
        binding.features.run {
            val polling = isPolling
            val op = pollRunnable
            if (polling) {
                isPolling = false
                removeCallbacks(op)
            }
            isPollingEnabled = true
            isPolling = true
            postDelayed(op, 17L)
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling stops while the activity is stopped, and onStart starts it again.
        binding.features.let {
            it.isPolling = false
            it.removeCallbacks(it.pollRunnable)
        }
    }

    override fun onBackPressed() {
        // While a sync is pending, back shows a dialog instead of leaving; the dialog's callback
        // is LambdaAdapter with code 16.
        if (BillingManager.hasPendingSync) {
            DialogFactory.newAlertDialog(
                2131558533,
                tipStr = getString(R.string.pending_sync_message),
                positiveTextResId = R.string.pending_sync_confirm,
                callback = LambdaAdapter(this, 16)
            ).show(supportFragmentManager, null)
        } else {
            // The caller receives RESULT_OK only if the user is VIP at exit; otherwise no result
            // is set here.
            if (BillingManager.isVip()) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    //endregion

    //region internal methods

    fun updateSubscriptionInfo(sku: VipProductItem) {
        // The pending-sync text appears only for products with a positive day count; the price is
        // inserted by literal replacement of %s, not by format arguments.
        if (sku.day > 0 && BillingManager.hasPendingSync) {
            binding.remainingDays.text = getString(R.string.pending_sync_remaining_days, sku.day)
            binding.renewalPrice.visibility = View.VISIBLE
            binding.renewalPrice.text = getString(R.string.pending_sync_renewal_price).replace("%s", sku.originalPrice)
        } else {
            binding.remainingDays.text = getString(R.string.subscription_management_desc)
            binding.renewalPrice.visibility = View.GONE
        }
    }

    fun startPurchase() {
        purchaseStarted = true
        val sku = (binding.skus.adapter as VipSkuAdapter).run {
            // Uses the same range check as the selection callback; an index of -1 or one past the
            // end yields no product, so no billing flow starts.
            if (selectedIndex > -1 && selectedIndex < itemCount) {
                (getItem(selectedIndex) as ValueDiffItem).value as VipProductItem
            } else {
                null
            }
        }
        sku?.also {
            // SkuDetails is rebuilt from the JSON stored on the product item.
            val skuDetails = SkuDetails(it.originalJson)
            val builder = BillingFlowParams.newBuilder()
            // An existing subscription is replaced instead of bought alongside
            BillingManager.pendingPurchase?.also { purchase ->
                Log.d("GooglePlayClient", "upgrade " + purchase.skus + " to " + skuDetails.sku)
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(purchase.purchaseToken)
                        .setReplaceSkusProrationMode(5)
                        .build()
                )
            }
            builder.setSkuDetails(skuDetails)
            // The flow carries the update parameters only when a pending purchase existed;
            // otherwise it is a plain purchase of this SKU.
            BillingManager.billingClient.launchBillingFlow(this, builder.build())
        }
    }

    //endregion

    companion object {
        /**
         * Each VipItem takes three resource IDs; the list order is the display order of the
         * feature rows, and all instances share this list.
         */
        val skuItems = listOf(
            VipItem(2131952300, 2131952295, 2131231588),
            VipItem(2131952301, 2131952296, 2131231591),
            VipItem(2131952302, 2131952297, 2131231589),
            VipItem(2131952303, 2131952298, 2131231595),
            VipItem(2131952304, 2131952299, 2131231594)
        )
    }
}
