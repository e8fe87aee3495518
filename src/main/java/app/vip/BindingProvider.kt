/*
 * Wraps a view holder as a function that returns the data binding for the holder's item view.
 * Every kind takes the same path: DataBindingUtil.bind on itemView, throwing
 * IllegalArgumentException when bind returns null. As a result, invoke and getBinding give the
 * same result.
 */
package app.vip

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rallevex.utils.adapter.BaseViewHolder

public class BindingProvider(
    private val holder: BaseViewHolder,
    private val kind: Int,
) : () -> ViewDataBinding {
    /**
     * Binds the holder's item view, failing when no layout matches it.
     */
    public fun getBinding(): ViewDataBinding {
        return when (kind) {
            0 -> DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
                ?: throw IllegalArgumentException("cannot find the matched layout.")
            else -> DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
                ?: throw IllegalArgumentException("cannot find the matched layout.")
        }
    }

    override operator fun invoke(): ViewDataBinding {
        return when (kind) {
            0 -> getBinding()
            else -> getBinding()
        }
    }
}
