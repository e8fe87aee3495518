/*
 * Returns, on each invocation, either the activity's default view model provider factory or its
 * view model store, with kind choosing which; each value is read from the activity at call time
 * rather than kept.
 */
package app.album.ui2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

// Even kinds supply the activity's default view model factory, odd kinds its view model store.
class ActivityViewModelSource(
    val activity: ComponentActivity,
    val kind: Int,
) : Function0<Any> {
    /**
     * Only even kinds from 0 to 28 reach defaultFactory; any other value, such as 30 or -2, falls
     * to viewModelStore.
     */
    override fun invoke(): Any {
        return when (kind) {
            0,
            2,
            4,
            6,
            8,
            10,
            12,
            14,
            16,
            18,
            20,
            22,
            24,
            26,
            28,
            -> defaultFactory()
            else -> viewModelStore()
        }
    }

    /**
     * Kind 28 is absent from this list, but the else branch returns the same factory, so every
     * caller gets it.
     */
    private fun defaultFactory(): ViewModelProvider.Factory {
        return when (kind) {
            0,
            2,
            4,
            6,
            8,
            10,
            12,
            14,
            16,
            18,
            20,
            22,
            24,
            26,
            -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelProviderFactory
        }
    }

    private fun viewModelStore(): ViewModelStore {
        return when (kind) {
            1,
            3,
            5,
            7,
            9,
            11,
            13,
            15,
            17,
            19,
            21,
            23,
            25,
            27,
            -> activity.viewModelStore
            else -> activity.viewModelStore
        }
    }
}
