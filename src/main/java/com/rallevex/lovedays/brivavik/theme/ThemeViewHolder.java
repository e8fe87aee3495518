/*
 * Binds a ThemeModel into a theme row and decides whether the row's icon shows, based on the
 * theme's uri and the subscription state from BillingManager.
 */
package com.rallevex.lovedays.brivavik.theme;

import android.view.View;

import billing.BillingManager;

import com.rallevex.lovedays.databinding.ItemThemeBinding;
import com.rallevex.lovedays.brivavik.model.ThemeModel;
import com.rallevex.utils.adapter.CommonViewHolder;

import app.diff.ValueDiffItem;

import app.binding.BindingInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThemeViewHolder extends CommonViewHolder<ThemeModel> {
    public final Lazy binding;

    public ThemeViewHolder(final View itemView) {
        super(itemView);
        this.binding = LazyKt.lazy(new BindingInitializer(this, 18));
    }

    @Override
    public final void bind(final int n, final int n2, final Object item) {
        final ValueDiffItem diffItem = (ValueDiffItem) item;
        final Lazy binding = this.binding;

        final ItemThemeBinding value = (ItemThemeBinding)binding.getValue();
        final ThemeModel theme = (ThemeModel)diffItem.value;
        value.setTheme(theme);
        final View iconView = ((ItemThemeBinding)binding.getValue()).iconView;
        // 0 is View.VISIBLE and 8 is View.GONE. The icon shows only when the uri is empty and
        // subscriptions can be used; an empty uri without subscriptions hides it, and so does any
        // non-empty uri.
        int visibility = 0;
        if (theme.getUri().length() == 0) {
            final BillingManager billingManager = BillingManager.INSTANCE;
            if (!BillingManager.INSTANCE.canUseSubscriptions()) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }

        iconView.setVisibility(visibility);
        ((ItemThemeBinding)binding.getValue()).executePendingBindings();
    }
}
