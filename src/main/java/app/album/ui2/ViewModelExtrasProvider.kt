/*
 * Supplies view-model creation extras lazily: the owner is resolved only when invoked, and its
 * default extras are returned, or CreationExtras.Empty if it has no default factory.
 */
package app.album.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    val ownerLazy: Lazy<ViewModelStoreOwner>, val index: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
