/*
 * Wraps a provider. For kinds 0-8, invoke casts the provider's result to ViewModelStoreOwner. Any
 * other kind casts it to a List and falls back to an empty list when the provider throws
 * SSLPeerUnverifiedException.
 */
package app.album.ui2

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * kind 为 0-8 时把 provider 的结果作为 ViewModelStoreOwner 返回；
 * 其余返回 provider 给出的列表，对端未验证时返回空列表。
 */
class ViewModelOwnerProvider(
    private val provider: () -> Any,
    private val kind: Int,
) : () -> Any {

    /**
     * Throws ClassCastException when the provider's result is not a ViewModelStoreOwner.
     */
    fun owner(): ViewModelStoreOwner = provider() as ViewModelStoreOwner

    override fun invoke(): Any {
        return when (kind) {
            // 直接返回 owner
            0 -> owner()
            1 -> owner()
            2 -> owner()
            3 -> owner()
            4 -> owner()
            5 -> owner()
            6 -> owner()
            7 -> owner()
            8 -> owner()

            else -> try {
                // Only the List type itself is checked at runtime; the element type is not.
                provider() as List<Any>
            }
            catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }

        }

    }
}
