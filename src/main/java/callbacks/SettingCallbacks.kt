package callbacks

import android.util.Log

/** Callbacks the setting screen hands to shared helpers. */
object SettingCallbacks {

    /** Result of the rating prompt shown after the setting screen's comment action. */
    @JvmField
    val commentCallback: (Boolean) -> Unit = { rated -> Log.i("SettingActivity", "comment prompt rated=$rated") }
}
