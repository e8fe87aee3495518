/*
 * Banner loader that builds an AdMob banner when an observed lifecycle owner is created, and
 * removes and destroys it on release or on the owner's destroy. loadBanner stores the view and
 * detach callbacks and registers this object as a lifecycle observer. attachBannerView and
 * detachBannerView store the load and release callbacks. onCreate wraps the AdView in a padded
 * FrameLayout and passes the wrapper to the view callback. release and onDestroy pull the banner
 * out of its parent, destroy it and null every callback.
 */
package com.rallevex.ad.impl.admob;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.flow.BannerLoader2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdmobBannerAd extends BannerLoader2 implements DefaultLifecycleObserver {

    public Function0<Unit> onLoad;
    public Function1<? super View, Unit> onViewCreated;
    public Function1<? super View, Unit> onDetach;
    public Function0<Unit> onRelease;
    /**
     * Non-null only between a successful onCreate and the next release or onDestroy.
     */
    public AdView adView;

    @Override
    public void loadBanner(@NonNull final LifecycleOwner lifecycleOwner,
                     final Function1 onDetach,
                     @NonNull Function1 block) {
        onViewCreated = block;
        this.onDetach = onDetach;
        // Adding an observer replays missed lifecycle events, so if the owner is already created,
        // onCreate runs inside this call; attachBannerView must be called first for onLoad to fire
        // then.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void release() {
        onViewCreated = null;
        final AdView adView = this.adView;
        if (adView != null) {
            ViewParent viewParent = adView.getParent();
            ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (viewGroup != null) {
                // The parent passed here is the FrameLayout wrapper made in onCreate, reported
                // before the banner is removed from it.
                if (onDetach != null) {
                    onDetach.invoke(viewGroup);
                }
                viewGroup.removeView(adView);
            }
            // The banner is destroyed even if it was never attached to a parent.
            adView.destroy();
            this.adView = null;
            onViewCreated = null;
        }
        // The callbacks are cleared even when no banner exists, so nothing stale fires after
        // release.
        onDetach = null;
        onLoad = null;
        onRelease = null;
    }

    @Override
    public void attachBannerView(Function0 block) {
        onLoad = block;
    }

    @Override
    public void detachBannerView(Function0 block) {
        onRelease = block;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Only a Fragment, through its possibly null context, or an owner that is itself a Context
        // yields a context; for any other owner onCreate does nothing.
        Context context = owner instanceof Fragment ? ((Fragment) owner).getContext() : owner instanceof Context ? (Context) owner : null;
        if (context != null) {
            AdView v = new AdView(context);
            v.setAdSize(AdSize.BANNER);
            v.setAdUnitId(null);
            v.setId(View.generateViewId());
            AdRequest.Builder b = new AdRequest.Builder();
            v.loadAd(b.build());

            v.setAdListener(null);
            adView = v;
            // Converts 8 dp to pixels for the screen density; at density 2.0 this is 16 px of
            // padding above and below the banner.
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8,
                    context.getResources().getDisplayMetrics()
            );
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setId(View.generateViewId());
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            frameLayout.setClickable(false);
            frameLayout.setPadding(0, px, 0, px);
            // The callback receives this wrapper, not the AdView, so the later removal only
            // detaches the AdView from the wrapper and leaves the wrapper in the caller's
            // container.
            frameLayout.addView(v);
            if (onLoad != null) {
                onLoad.invoke();
            }
            if (onViewCreated != null) {
                onViewCreated.invoke(frameLayout);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onViewCreated = null;
        onDetach = null;
        final AdView adView = this.adView;
        if (adView != null) {
            // Unlike release, this path calls onRelease instead of onDetach, which was already
            // cleared above.
            if (onRelease != null) {
                onRelease.invoke();
            }
            ViewParent viewParent = adView.getParent();
            ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (viewGroup != null) {
                viewGroup.removeView(adView);
            }
            adView.destroy();
            this.adView = null;
        }
        onLoad = null;
        onRelease = null;
    }
}
