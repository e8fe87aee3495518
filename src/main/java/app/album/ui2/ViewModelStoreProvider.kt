/*
 * Returns the viewModelStore of the owner held by ownerLazy. Every kind, including values outside
 * 0-8, takes the same path, so kind never changes the result.
 */
package app.album.ui2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 取得 Lazy 持有的 owner 后返回其 viewModelStore。
 */
class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return when (kind) {
            // Reading value initializes the Lazy on first use, so the owner is resolved when the
            // store is first requested rather than when this provider is built.
            0 -> ownerLazy.value.viewModelStore
            1 -> ownerLazy.value.viewModelStore
            2 -> ownerLazy.value.viewModelStore
            3 -> ownerLazy.value.viewModelStore
            4 -> ownerLazy.value.viewModelStore
            5 -> ownerLazy.value.viewModelStore
            6 -> ownerLazy.value.viewModelStore
            7 -> ownerLazy.value.viewModelStore
            8 -> ownerLazy.value.viewModelStore
            else -> ownerLazy.value.viewModelStore
        }
    }
}
