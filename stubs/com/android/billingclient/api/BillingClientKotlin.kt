/*
 * Stand-in for the Kotlin extensions of Google Play Billing 4.0.0 (billing-ktx, not served by any
 * registry here): suspend wrappers over the served BillingClient's callback methods, with the
 * result holders billing-ktx declares. Every answer comes from the real client; nothing is faked.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The answer of [querySkuDetails]: the response and the details Play returned (null on failure). */
data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

/** The answer of [queryPurchasesAsync]: the response and the purchases the client holds. */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

/** The answer of [queryPurchaseHistory]: the response and the purchase records (null on failure). */
data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

/** Suspends until [BillingClient.querySkuDetailsAsync] answers. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { cont ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (cont.isActive) cont.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

/** Suspends until [BillingClient.queryPurchasesAsync] answers for the given sku type. */
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(skuType) { billingResult, purchases ->
            if (cont.isActive) cont.resume(PurchasesResult(billingResult, purchases))
        }
    }

/** Suspends until [BillingClient.queryPurchaseHistoryAsync] answers for the given sku type. */
suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult =
    suspendCancellableCoroutine { cont ->
        queryPurchaseHistoryAsync(skuType) { billingResult, records ->
            if (cont.isActive) cont.resume(PurchaseHistoryResult(billingResult, records))
        }
    }

/** Suspends until [BillingClient.acknowledgePurchase] answers. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { cont ->
        acknowledgePurchase(params) { billingResult ->
            if (cont.isActive) cont.resume(billingResult)
        }
    }
