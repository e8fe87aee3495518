package app.binding

import ads.flow.AdEvent
import ads.util.DebugFlags
import ads.util.Logger
import com.rallevex.lovedays.App
import com.rallevex.lovedays.ad.QuanoLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuanoLixHandler(private val app: App, private val id: Int) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // Id 0 carries an QuanoLix and any other id an AdEvent; a payload of the wrong type
        // throws ClassCastException.
        when (id) {
            0 -> {
                val ad = data as QuanoLix
                val msg = "on data,  $ad ,  ${ad.enableCsjAd}"
                if (DebugFlags.debug) {
                    Logger(msg)
                }
                app.quanoLix = ad
                // Saving runs off the main thread and reads app.quanoLix when it runs, which
                // may be newer than ad.
                app.lifecycleScope.launch(
                    Dispatchers.Default
                ) {
                    app.quanoLix.updateToSharePreferences(app)
                }
            }
            else -> {
                data as AdEvent
                app.adShowing = false
            }
        }
    }
}
