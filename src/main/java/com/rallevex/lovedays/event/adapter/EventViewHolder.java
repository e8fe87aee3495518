/*
 * Binds an EventModel to a swipeable row, which takes one of two layouts. Ad-space items show the
 * ad view from the shared callback and hide the swipe menu. Other items hide the ad container,
 * attach three click listeners and let the menu take its natural width.
 */
package com.rallevex.lovedays.event.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.binding.BindingInitializer;

import com.rallevex.lovedays.databinding.ItemEventBinding;
import com.rallevex.utils.view.SwipeRecyclerview;

import app.diff.ValueDiffItem;

import eventcallback.EventBackgroundItem;
import eventcallback.EventCallBack;

import app.event.EventModel;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventViewHolder extends SwipeRecyclerview.SwipeViewHolder<EventModel> {
    public final EventCallBack callBack;
    public final Lazy binding;
    public static final int TYPE_EVENT = 0;

    public EventViewHolder(View view, EventCallBack callBack) {
        super(view);
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.callBack = callBack;
        // The binding is created lazily on first access through getBinding.
        this.binding = LazyKt.lazy(new BindingInitializer(this, 16));
    }

    public final ItemEventBinding getBinding() {
        return (ItemEventBinding) this.binding.getValue();
    }

    @Override
    public final void bind(int pos, int total, Object data) {
        ValueDiffItem item = (ValueDiffItem) data;
        EventModel event = (EventModel) item.value;
        this.getBinding().setEvent(event);
        this.getBinding().executePendingBindings();
        // Ad items show the supplied ad view and collapse the swipe menu
        if (event.isAdSpace) {
            View flAd = this.getBinding().flAd;
            Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
            flAd.setVisibility(View.VISIBLE);
            Function0 sourceAd = this.callBack.sourceAd;
            if (sourceAd != null) {
                View view = (View) sourceAd.invoke();
                if (view != null) {
                    // A View can have only one parent, and addView throws if it already has one.
                    // The ad view is therefore removed from its previous row first, since the same
                    // view may be supplied to several holders.
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    this.getBinding().flAd.addView(view);
                }
            }

            ViewGroup.LayoutParams layoutParams = this.getBinding().menuContainer.getLayoutParams();
            // A width of 0 collapses the swipe menu container, so ad rows have no swipe actions to
            // reveal.
            layoutParams.width = 0;
            this.getBinding().menuContainer.setLayoutParams(layoutParams);
        } else {
            View flAd = this.getBinding().flAd;
            Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
            flAd.setVisibility(View.GONE);
            // The three listeners share one class, told apart by the index 0, 1 or 2: 0 for the
            // row content, 1 for the primary action and 2 for the secondary action. Each gets this
            // holder and the current item.
            this.getBinding().itemContent.setOnClickListener(new EventBackgroundItem(this, item, 0));
            this.getBinding().actionPrimary.setOnClickListener(new EventBackgroundItem(this, item, 1));
            this.getBinding().actionSecondary.setOnClickListener(new EventBackgroundItem(this, item, 2));
            ViewGroup.LayoutParams layoutParams = this.getBinding().menuContainer.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. It restores the menu width that an
            // earlier ad bind on this recycled holder may have set to 0.
            layoutParams.width = -2;
            this.getBinding().menuContainer.setLayoutParams(layoutParams);
        }
    }
}
