package app.binding

import ads.flow.AdShowResult
import logging.DebugFlags
import logging.Logger
import com.rallevex.lovedays.App
import com.rallevex.lovedays.ad.QuanoLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuanoLixHandler(private val app: App, private val id: Int) :
    (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // Id 0 carries an QuanoLix and any other id an AdShowResult; a payload of the wrong type
        // throws ClassCastException.
        when (id) {
            0 -> {
                val ad = data as QuanoLix
                val msg = "on data,  $ad ,  ${ad.enableCsjAd}"
                if (DebugFlags.logEnabled) {
                    Logger.info(msg)
                }
                app.config = ad
                // Saving runs off the main thread and reads app.config when it runs, which
                // may be newer than ad.
                app.lifecycleScope.launch(
                    Dispatchers.Default
                ) {
                    app.config.updateToSharePreferences(app)
                }
            }
            else -> {
                data as AdShowResult
                app.adShowing = false
            }
        }
    }
}
