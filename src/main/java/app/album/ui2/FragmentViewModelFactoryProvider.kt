/*
 * Resolves a ViewModelProvider.Factory on demand, using the lazily supplied owner's own default
 * factory when it offers one and otherwise the fragment's default factory.
 */
package app.album.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactoryProvider(
        val fragment: Fragment,
        val ownerProvider: Lazy<ViewModelStoreOwner>,
        val selector: Int,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
            // Reading value creates the owner on first use if it does not exist yet.
            val owner = ownerProvider.value
            val hasDefaults = owner as? HasDefaultViewModelProviderFactory
            return hasDefaults?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
