/*
 * Waits 1.5 seconds, then clears isEditing, which lets the save click in NewEventCallback act
 * again.
 */
package app.event

import com.rallevex.lovedays.event.NewEventActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetSaveFlagCoroutine(
    private val activity: NewEventActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        activity.isEditing = false
    }
}
