/*
 * Binds one product row to its generated layout and marks it selected when its position equals the
 * owning VipSkuAdapter's selectedIndex. BindingProvider creates the binding lazily on first use.
 */
package com.rallevex.lovedays.vip

import android.view.View
import app.diff.ValueDiffItem
import app.vip.BindingProvider
import app.vip.VipProductItem
import com.rallevex.lovedays.databinding.ItemVipSkuBinding
import com.rallevex.utils.adapter.CommonViewHolder

class VipSkuHolder(view: View) : CommonViewHolder<VipProductItem>(view) {

    private val binding: ItemVipSkuBinding by (lazy(BindingProvider(this, 0)) as Lazy<ItemVipSkuBinding>)

    override fun bind(pos: Int, count: Int, item: Any) {
        item as ValueDiffItem
        if (bindingAdapter is VipSkuAdapter) {
            binding.setSelected(pos == (bindingAdapter as VipSkuAdapter).selectedIndex)
        }
        binding.setSku(item.value as VipProductItem)
        // Applies the new variables immediately, so a recycled row does not briefly show the
        // previous product.
        binding.executePendingBindings()
    }
}
