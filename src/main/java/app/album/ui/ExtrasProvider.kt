/*
 * Supplies view model creation extras for a fragment by returning its host activity's default
 * extras, so every kind yields the same object. requireActivity throws if the fragment is not
 * attached to an activity.
 */
package app.album.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(private val fragment: Fragment, private val kind: Int) : Function0<CreationExtras> {
    private fun createExtras(): CreationExtras {
        val activityExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return activityExtras
    }

    override fun invoke(): CreationExtras = when (kind) {
        0 -> createExtras()
        1 -> createExtras()
        2 -> createExtras()
        else -> createExtras()
    }
}
