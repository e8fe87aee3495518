/*
 * Supplies the given activity's default view model creation extras each time it is invoked, for
 * use wherever a no-argument function returning a value is expected.
 */
package app.album.ui2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasSource(
    val activity: ComponentActivity,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Every kind, listed or not, ends in creationExtras, so kind never changes the result.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            -> creationExtras()
            else -> creationExtras()
        }
    }

    /**
     * Both branches read the same property, so the extras are fetched fresh on each call.
     */
    private fun creationExtras(): CreationExtras {
        return when (kind) {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
