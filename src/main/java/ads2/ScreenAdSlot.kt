/*
 * Builds a request for the configured splash id sized to the whole screen. The express size is
 * given in density-independent units and the image size in raw pixels. The height counts the
 * status bar on top of the reported display height.
 */
package ads2

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.rallevex.ad.ConfigMetaData

class ScreenAdSlot(
    val context: Context,
    val config: ConfigMetaData,
) : Function0<AdSlot> {
    override fun invoke(): AdSlot {
        val density = context.resources.displayMetrics.density
        // Divides pixels by density and adds 0.5, keeping the fraction; a density of 0 or less
        // divides by 1. Example: 1080 px at density 3 gives 360.5.
        val dpWidth = context.resources.displayMetrics.widthPixels / (if (density > 0) density else 1f) + 0.5f

        val width = context.applicationContext.resources.displayMetrics.widthPixels
        // Screen height in pixels, status bar included
        val height = (context.applicationContext.resources.displayMetrics.heightPixels.toFloat() +
                (context.applicationContext.let {
                    val resourceId = it.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        it.resources.getDimensionPixelSize(resourceId).toFloat()
                    } else {
                        0f
                    }
                })).toInt()
        val densityVal = context.resources.displayMetrics.density
        // Unlike the width, this is cut to a whole number: 2340 px plus a 72 px status bar at
        // density 3 gives 804.5, stored as 804.
        val dpHeight = (height / (if (densityVal > 0) densityVal else 1f) + 0.5f).toInt().toFloat()

        return AdSlot.Builder()
            .setCodeId(config.splashId)
            .setExpressViewAcceptedSize(dpWidth, dpHeight)
            .setImageAcceptedSize(width, height)
            .build()
    }
}
