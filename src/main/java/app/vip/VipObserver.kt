/*
 * Feeds LiveData updates into VipActivity's screen. Kind 0 turns the store's SKU details into
 * VipProductItem rows sorted by their place in BillingManager.skuIds. It also fills in the renewal
 * price, works out a pre-discount price from the configured discount, hides the panel when there
 * are no rows, and preselects the configured default row or the first one before submitting the
 * rows to VipSkuAdapter. Any other kind tracks an index value: on a change to 1 after a purchase
 * has started, it shows a success toast and may close the activity.
 */
package app.vip

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.diff.ValueDiffItem
import billing.BillingManager
import com.android.billingclient.api.SkuDetails
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.vip.VipActivity
import com.rallevex.lovedays.vip.VipSkuAdapter
import java.text.DecimalFormat
import java.text.Format

/**
 * Observer for [VipActivity]: kind 0 receives the SKU details list, any other kind an index value.
 */
class VipObserver(
    private val activity: VipActivity,
    private val kind: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so the element type is not verified here.
                value as List<SkuDetails>

                // A SKU missing from skuIds gets index -1 and sorts before all the listed ones.
                val items = value
                    // Plans in their rank order, the order of BillingManager.skuIds.
                    .sortedWith(compareBy<SkuDetails> { BillingManager.skuIds.indexOf(it.sku) })
                    .map { sku ->
                        if (sku.sku == "com.example.purchase.year") {
                            // Only the yearly SKU sets the renewal price text, using its store
                            // price string.
                            activity.binding.renewalPrice.text = activity.getString(
                                R.string.text_renewal_price,
                                sku.price,
                            )
                        }
                        val disCount = (activity.application as App).config.vipDiscount
                        // String resource of the subscription period
                        val title = if (sku.sku == "com.example.purchase.year") {
                            2131952312
                        } else if (sku.sku == "com.example.purchase.month") {
                            2131952042
                        } else {
                            // Any other SKU gets 0 here and an empty title name below.
                            0
                        }
                        val titleName = if (sku.sku == "com.example.purchase.year") {
                            "年度会员"
                        } else if (sku.sku == "com.example.purchase.month") {
                            "月会度员"
                        } else {
                            ""
                        }
                        // Price before the discount, formatted like the store price
                        val oldPrice = if (disCount > 0 && disCount < 100) {
                            // Example: 12990000 micros with disCount 80 gives currentAmount
                            // "12.99". baseAmount is 12990000 / 80 = 162375 (Long division, so any
                            // remainder is dropped), times 100 divided by 1e6, which is 16.2375
                            // and formats as "16.24".
                            val format: Format = DecimalFormat("#.00")
                            val currentAmount = format.format(sku.priceAmountMicros / 1e6f)
                            val baseAmount = format.format(sku.priceAmountMicros / disCount * 100.0f / 1e6f)
                            // If the store string contains the plain amount, for example "$12.99",
                            // only the number is swapped and the currency symbol is kept
                            // ("$16.24"); otherwise the bare number is used.
                            if (sku.price.indexOf(currentAmount) != -1) {
                                sku.price.replace(currentAmount, baseAmount)
                            } else {
                                baseAmount
                            }
                        } else {
                            ""
                        }
                        val freeTrialPeriod = sku.freeTrialPeriod

                        VipProductItem(
                            title = titleName,
                            subtitle = sku.sku,
                            originalPrice = sku.price,
                            oldPrice = oldPrice,
                            time = title,
                            day = runCatching {
                                // A period such as "P7D" loses its first and last characters and
                                // leaves 7. "P1W" gives 1 and loses its unit. Empty or non-numeric
                                // values throw and fall back to 0.
                                freeTrialPeriod.subSequence(1, freeTrialPeriod.length - 1).toString().toInt()
                            }.getOrNull() ?: 0,
                            originalJson = sku.originalJson,
                        )
                    }

                // The RecyclerView's adapter must be a VipSkuAdapter, or this cast throws.
                val adapter = activity.binding.skus.adapter
                (adapter as VipSkuAdapter).apply {
                    items.map { ValueDiffItem(it) }
                        .let { list ->
                            if (list.isNotEmpty()) {
                                activity.binding.skuPanel.visibility = View.VISIBLE

                                // The default row is matched on the store price string, not the
                                // SKU id; if nothing matches, the first row is selected.
                                list.find {
                                    (it.value as VipProductItem).originalPrice == (activity.application as App).config.defaultVipItem
                                }.let {
                                    (it ?: list[0]).let { selected ->
                                        selectedIndex = list.indexOf(selected)
                                        Log.d("test", "selected position $selectedIndex")

                                        activity.updateSubscriptionInfo(selected.value as VipProductItem)
                                    }
                                }
                            } else {
                                activity.binding.skuPanel.visibility = View.GONE
                            }

                            // The list is submitted even when it is empty, which clears any
                            // earlier rows.
                            submitList(list)
                        }
                }
            }
            else -> {
                value as Int
                // Only a value that differs from the stored index can trigger the purchase
                // handling, so repeated emissions of 1 show the toast once.
                if (activity.selectedSkuIndex != value) {
                    if (activity.purchaseStarted && value == 1) {
                        // Cleared first, so the success path runs once per started purchase.
                        activity.purchaseStarted = false
                        android.widget.Toast.makeText(
                            activity,
                            R.string.msg_purchased_success,
                            android.widget.Toast.LENGTH_SHORT,
                        )
                            .show()
                        if (activity.closeOnPurchased) {
                            // RESULT_OK is set only when BillingManager reports VIP, but the
                            // activity finishes either way once closeOnPurchased is set.
                            if (BillingManager.isVip()) {
                                activity.setResult(android.app.Activity.RESULT_OK)
                            }
                            activity.finish()
                        }
                    }
                }

                // Stored on every update, including unchanged values.
                activity.selectedSkuIndex = value
            }
        }
    }
}
