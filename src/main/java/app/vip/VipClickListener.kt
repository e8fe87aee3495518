package app.vip

import android.content.Intent
import android.net.Uri
import android.view.View
import billing.BillingManager
import com.rallevex.lovedays.vip.VipActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the VIP screen, picked by kind: 0 back (through the pending-sync check of
 * onBackPressed), 1 and 2 restore (query the account's purchases again), 3 purchase the
 * selected offer, 4 the "more" text, which opens the Play subscription management page (the
 * page the settings screen links as "manage subscription").
 */
class VipClickListener(
    private val activity: VipActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            // One query pass at a time, as BillingManager.connectBillingClient keeps it.
            1, 2 -> if (!BillingManager.isRestoring) {
                BillingManager.isRestoring = true
                BillingManager.scope.launch {
                    BillingManager.queryPurchases()
                    BillingManager.isRestoring = false
                }
            }
            3 -> activity.startPurchase()
            else -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            )
        }
    }
}
