package com.rallevex.lovedays

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.flow.AdManager
import app.ad.AdProviderConfig
import app.binding.AppActivityCallbacks
import app.binding.HiltBaseApplication
import app.binding.OssInitializer
import app.binding.QuanoLixHandler
import app.binding.StartupTask
import app.event.CustomEventStore
import app.quanolix.FetchEncryptedParametersJob
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.rallevex.lovedays.ad.QuanoLix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The application. onCreate wires the activity counter (resume interstitial, billing reconnect),
 * the foreground hook, the (switched-off) OSS set-up, the billing client, the ad platforms, and
 * starts [StartupTask], which loads the stored remote parameters ([config]) and calls [refresh]. [refresh] marks the app ready ([state] 1, emitted on
 * [initState], which the first-run splash waits for) and fetches the remote parameters when a
 * parameter URL is configured (R.string.ad_parameter_url; empty by default, so nothing is fetched).
 */
class App : HiltBaseApplication() {

    /** The remote parameters; replaced by [QuanoLixHandler] id 0 when a fetch delivers new ones. */
    @JvmField
    var config: QuanoLix = QuanoLix()

    /** 1 once [refresh] has run. */
    @JvmField
    var state: Int = 0

    private val _initState = MutableLiveData<Int>()

    /** Emits [state] each time [refresh] runs. */
    val initState: LiveData<Int> get() = _initState

    /** [state] under the name the shipped splash steps (app/splash) read. */
    val status: Int get() = state

    /** [initState] under the name the shipped splash steps observe. */
    val statusLiveData: LiveData<Int> get() = initState

    /** [config] under the names its other readers use (ad intervals, ad set-up). */
    val adConfig: QuanoLix get() = config
    val quanoLix: QuanoLix get() = config

    /** Set once the resume interstitial was requested; cleared when the app returns to the foreground. */
    @JvmField
    var resumeAdShown = false

    /** Below API 28 the splash opens the main screen only while this is true. */
    var canOpenMain = true

    /** True while a full-screen ad is on screen. */
    var adShowing = false

    /** The process-wide scope; the process lifecycle is never destroyed, so it is never cancelled. */
    val lifecycleScope: CoroutineScope get() = ProcessLifecycleOwner.get().lifecycleScope

    /** [lifecycleScope] under the name the splash's ad set-up and the love-day setup use. */
    val appScope: CoroutineScope get() = lifecycleScope

    override fun onCreate() {
        super.onCreate()
        // The suggested events already saved (custom_event_<i>) stay off the events tab.
        CustomEventStore.prefs = getSharedPreferences("lovedays", MODE_PRIVATE).also { prefs ->
            CustomEventStore.flags.indices.forEach { CustomEventStore.flags[it] = prefs.getBoolean("custom_event_$it", false) }
        }
        registerActivityLifecycleCallbacks(AppActivityCallbacks(this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver {
            onForeground = { resumeAdShown = false }
        })
        OssInitializer(this).invoke()
        BillingManager.billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(PurchasesUpdatedListener { result, purchases ->
                Log.d("GooglePlayClient", "purchases updated: ${result.responseCode} ${result.debugMessage} $purchases")
                // Play reports the change; the purchase list is read back from Play and acknowledged there.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    BillingManager.scope.launch { BillingManager.queryPurchases() }
                }
            })
            .build()
        // Ordered from the lowest plan up: only plans after the purchased one are offered.
        BillingManager.skuIds = listOf("com.example.purchase.month", "com.example.purchase.year")
        // The platforms AdInitializer can make a provider for (AdProviderConfig.providers). Their
        // unit ids are not in the code, so each platform starts with empty ids ("debug" gives the
        // networks' test ids); the provider is made and asks its network with them.
        val ids = mapOf<String, Any?>("appId" to "", "splashId" to "", "interstitialId" to "", "bannerId" to "", "rewardId" to "")
        AdManager.config = AdProviderConfig().apply { buildConfigs(mapOf(1 to ids, 3 to ids, 4 to ids, 5 to ids)) }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = StartupTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Marks the app ready and, when a parameter URL is configured, fetches the remote parameters. */
    fun refresh() {
        state = 1
        _initState.postValue(state)
        val url = getString(R.string.ad_parameter_url)
        if (url.isNotBlank()) {
            val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: "1.0"
            val job = FetchEncryptedParametersJob(
                this, null, getString(R.string.ad_parameter_key), QuanoLix::class.java, emptyList(),
                this, "huawei", version, QuanoLixHandler(this, 0), url, null
            )
            lifecycleScope.launch(Dispatchers.IO) { job.run() }
        }
    }
}
