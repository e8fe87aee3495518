/*
 * Keeps subscription state in one singleton. connectBillingClient starts the Play connection and,
 * once per restore, loads plan details and then current purchases. queryPurchases acknowledges
 * owned purchases and sets the VIP state in connectionState and vipStatus. On the first empty
 * result it fetches purchase history once and queries again. filterSkuDetails then posts only the
 * plans ranked above the owned one, and skuIds and billingClient must be assigned before any of
 * this runs.
 */
package billing

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * Shared by the VIP and connection checks: setVipStatus writes 0 or 1 here, isVip treats 1 as
     * VIP, and isNotDisconnected treats 2 as disconnected.
     */
    var connectionState = 0
    var skuDetailsLoaded = false
    val vipStatus = MutableLiveData(0)

    val filteredSkuDetails = MutableLiveData<List<SkuDetails>>(listOf())
    val skuDetails = MutableLiveData<List<SkuDetails>>(listOf())
    @JvmField
    val billingReady = MutableLiveData<Boolean>(false)
    @JvmField
    val billingReadyLive = MutableLiveData<Boolean>(false)

    @JvmField
    val scope = CoroutineScope(EmptyCoroutineContext)
    @JvmField
    var isRestoring = false
    var pendingPurchase: Purchase? = null

    @JvmField
    var hasPendingSync: Boolean = true

    /**
     * Plan ids in rank order, used by filterSkuDetails; the lateinit access throws if
     * querySkuDetails or filterSkuDetails runs before this is set.
     */
    lateinit var skuIds: List<String>
    private lateinit var cacheJson: String

    /**
     * Acknowledges only purchases that are PURCHASED and not yet acknowledged. The result is only
     * logged, so a purchase left unacknowledged is tried again on the next queryPurchases pass.
     */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        val purchaseState = purchase.purchaseState
        if (purchaseState != Purchase.PurchaseState.PURCHASED) return
        
        val isAcknowledged = purchase.isAcknowledged
        if (isAcknowledged) return

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        }.apply {
            Log.d("GooglePlayClient", this.toString())
        }
    }

    /**
     * Fetches subscriptions on IO, then hands the result to a new coroutine in scope, so this
     * function returns before acknowledgment and the VIP updates finish.
     */
    suspend fun queryPurchases() {
        withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        }.run {
            Log.d(
                "GooglePlayClient",
                "query purchase: ${billingResult.responseCode} ${billingResult.debugMessage} $purchasesList"
            )
            scope.launch {
                Log.d(
                    "GooglePlayClient",
                    "purchase: ${billingResult.responseCode} ${billingResult.debugMessage} $purchasesList"
                )
                // A failed query or a missing list changes no state, so the previous VIP status
                // stays as it was.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchasesList == null) return@launch

                purchasesList?.apply {
                    for (purchase in purchasesList!!) {
                        acknowledgePurchase(purchase)
                    }
                }
                // Any owned subscription makes the user VIP, and the last purchase becomes the one
                // filterSkuDetails ranks against.
                if (purchasesList!!.isNotEmpty()) {
                    setVipStatus(1)
                    pendingPurchase = purchasesList!!.last()
                    hasPendingSync = false
                    writeCache()
                } else {
                    pendingPurchase = null
                    if (vipStatus.value != 0) {
                        setVipStatus(0)
                        Log.d("GooglePlayClient", "change vip to 0 ${vipStatus.value}")
                        writeCache()
                    }
                    // Only on the first empty result: syncPendingPurchases clears the flag before
                    // calling queryPurchases again, so this branch runs at most one extra round.
                    if (hasPendingSync) {
                        withContext(Dispatchers.IO) {
                            syncPendingPurchases()
                        }
                    }
                }
                // Re-filters with the latest plan list so the offer reflects the purchase just
                // found or cleared.
                filterSkuDetails(skuDetails.value)
            }
        }
    }

    /**
     * Asks Play for the subscription history over the network, which brings the client's purchase
     * cache up to date, then queries the purchases once more. Runs once: the flag is cleared first.
     */
    private suspend fun syncPendingPurchases() {
        hasPendingSync = false
        billingClient.queryPurchaseHistory(BillingClient.SkuType.SUBS).run {
            Log.d(
                "GooglePlayClient",
                "purchase history: ${billingResult.responseCode} ${billingResult.debugMessage} $purchaseHistoryRecordList"
            )
        }
        queryPurchases()
    }

    private suspend fun querySkuDetails() {
        // Loaded once; on a non-OK result the flag stays false, so the next connectBillingClient
        // call asks again.
        if (skuDetailsLoaded) return
        val params =
            SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(skuIds))
                .setType(BillingClient.SkuType.SUBS)
                .build()
        withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params)
        }.apply {
            Log.d(
                "GooglePlayClient",
                "sku detail: " + billingResult.responseCode + " " + billingResult.debugMessage + " " + skuDetailsList
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetails.postValue(skuDetailsList)
                filterSkuDetails(skuDetailsList)
                skuDetailsLoaded = true
            }
        }
    }

    private fun writeCache() {
        // Needs the cache location to be set before anything is written
        cacheJson
    }

    fun isNotDisconnected() = connectionState != 2
    @JvmStatic
    fun canUseSubscriptions() = isNotDisconnected() && !isVip()

    /**
     * VIP is read from connectionState, so canUseSubscriptions is false both for VIP users and for
     * state 2.
     */
    fun isVip(): Boolean {
        return connectionState == 1
    }

    /**
     * A VIP-gated action must first go through VipActivity: true for every user who is not VIP,
     * whatever the billing connection state.
     */
    @JvmStatic
    fun needsPurchase() = !isVip()

    /**
     * Sets the field at once for synchronous checks and posts to LiveData for observers, which see
     * the change later on the main thread.
     */
    private fun setVipStatus(status: Int) {
        connectionState = status
        vipStatus.postValue(status)
    }

    fun connectBillingClient() {
        // Nothing runs when connectionState is 2 or when billingReadyLive already holds true.
        if (isNotDisconnected() && billingReadyLive.value != true) {
            if (billingReady.value != true) {
                billingReadyLive.postValue(true)
                billingClient.startConnection(billingClientStateListener)
            }
            // isRestoring keeps a second call from launching another details and purchases query.
            // It clears when queryPurchases returns, which is before that function's launched
            // handling completes.
            if (!isRestoring) {
                isRestoring = true
                scope.launch {
                    querySkuDetails()
                    queryPurchases()
                    isRestoring = false
                }
            }
        }
    }

    /**
     * Both a successful setup and a lost service re-enter connectBillingClient, whose guards
     * decide whether anything restarts.
     */
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                connectBillingClient()
            }
        }

        override fun onBillingServiceDisconnected() {
            connectBillingClient()
        }
    }

    // Offers only the plans ranked above the currently purchased one
    private fun filterSkuDetails(skuList: List<SkuDetails>?) {
        // With no plans, nothing is posted, so the previous filtered list stays.
        if (skuList.isNullOrEmpty()) return

        // Example: with skuIds [a, b, c] and b owned, index is 1, so only c is offered. When the
        // looked-up id is not in skuIds, index is -1 and every plan listed in skuIds passes; plans
        // missing from skuIds also get -1 and are dropped.
        val index =
            skuIds.indexOf(pendingPurchase?.skus?.get(0) ?: "")

        val filteredList =
            skuList.filter { skuIds.indexOf(it.sku) > index }
        Log.d("GooglePlayClient", "updatePurchaseList index $index ")
        Log.d("GooglePlayClient", "updatePurchaseList list $filteredList")
        Log.d("GooglePlayClient", "updatePurchaseList skus $skuList")
        filteredSkuDetails.postValue(filteredList)
    }

    /**
     * Must be assigned before connectBillingClient or any query runs.
     */
    lateinit var billingClient: BillingClient
}
