/*
 * Wraps an AppLovin MAX banner as a banner loader driven by a lifecycle. loadBanner stores the
 * ready and detach callbacks and observes the owner, and the view itself is built in onCreate once
 * an Activity can be resolved. The banner goes into a padded container, which is handed to
 * readyCallback right after the show listener set by attachBannerView runs. Teardown happens
 * through release, which passes the parent to the detach callback, or through onDestroy, which
 * runs the close listener instead. Both paths remove, destroy and drop the view.
 */
package com.rallevex.ad.impl.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;

import ads.BannerAdListener;
import ads.flow.BannerLoader2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplovinBannerAd extends BannerLoader2 implements DefaultLifecycleObserver {

    /**
     * Used only in onCreate to build the MaxAdView.
     */
    public final String adUnitId;

    /**
     * Created once, with this object, and set as the listener of the MaxAdView built in onCreate.
     */
    public final BannerAdListener adListener;

    /**
     * Receives the padded container, not the bare banner; release and onDestroy clear it.
     */
    public Function1 readyCallback;

    /**
     * Null until onCreate resolves an Activity, and null again after release or onDestroy.
     */
    public MaxAdView adView;

    public Function0 onShowListener;

    public Function0 onCloseListener;

    /**
     * Invoked only by release, with the banner's parent ViewGroup.
     */
    public Function1 detachCallback;

    public ApplovinBannerAd(String adId) {
        super();
        this.adUnitId = adId;
        adListener = new BannerAdListener(this);
    }

    @Override
    public void release() {
        this.readyCallback = null;
        MaxAdView adView = this.adView;
        if (adView != null) {
            ViewParent parent = adView.getParent();
            // Only a ViewGroup parent can remove the view; a banner that was never added is still
            // destroyed below.
            ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            if (parentView != null) {
                Function1 detachCallback = this.detachCallback;
                if (detachCallback != null) {
                    // Runs while the banner is still inside the parent, so the callback sees it
                    // attached.
                    detachCallback.invoke(parentView);
                }
                parentView.removeView(adView);
            }
            adView.destroy();
            this.adView = null;
            this.readyCallback = null;
        }
        // These are cleared even when no view was ever built.
        this.detachCallback = null;
        onShowListener = null;
        onCloseListener = null;
    }

    @Override
    public void loadBanner(LifecycleOwner lifecycleOwner, Function1 detachCallback, Function1 block) {
        this.readyCallback = block;
        this.detachCallback = detachCallback;
        // Adding the observer can deliver onCreate at once if the owner is already created, so
        // both callbacks are stored first. attachBannerView must also come earlier for the show
        // listener to fire.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public void attachBannerView(Function0 onShowListener) {
        this.onShowListener = onShowListener;
    }

    @Override
    public void detachBannerView(Function0 onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Activity activity;
        // getActivity can return null for a detached Fragment, and any other owner type yields
        // none; either way nothing is built.
        if (owner instanceof Fragment) {
            activity = ((Fragment) owner).getActivity();
        } else if (owner instanceof Activity) {
            activity = (Activity) owner;
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }
        MaxAdView adView = new MaxAdView(adUnitId, activity.getApplicationContext());
        // Banner height from a dimension resource.
        int heightPx = adView.getResources().getDimensionPixelSize(2131165314);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        adView.setListener(adListener);
        adView.setId(View.generateViewId());
        // Loading starts before the view is placed, and its results go to adListener.
        adView.loadAd();
        this.adView = adView;

        int paddingValueInDp = 8;
        // The cast truncates the float; for example, 8 dp at density 2.0 gives 16 px.
        int paddingValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingValueInDp, activity.getResources().getDisplayMetrics());

        Context context = activity.getApplicationContext();
        FrameLayout bannerContainerLayout = new FrameLayout(context);
        bannerContainerLayout.setId(View.generateViewId());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bannerContainerLayout.setLayoutParams(layoutParams);
        bannerContainerLayout.setClickable(false);
        int left = 0;
        // Padding is vertical only, applied to the top and bottom.
        bannerContainerLayout.setPadding(left, paddingValue, 0, paddingValue);
        bannerContainerLayout.addView(adView);

        Function0 onShowListener = this.onShowListener;
        if (onShowListener != null) {
            onShowListener.invoke();
        }
        Function1 readyCallback = this.readyCallback;
        if (readyCallback != null) {
            readyCallback.invoke(bannerContainerLayout);
        }

        View adView2 = this.adView;
        if (adView2 != null) {
            // Once delivered, the banner sits GONE in its container, and nothing in this class
            // sets it visible again.
            adView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.readyCallback = null;
        this.detachCallback = null;
        MaxAdView adView = this.adView;
        if (adView != null) {
            Function0 onCloseListener = this.onCloseListener;
            if (onCloseListener != null) {
                onCloseListener.invoke();
            }
            ViewParent parent = adView.getParent();
            ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            if (parentView != null) {
                parentView.removeView(adView);
            }
            adView.destroy();
            this.adView = null;
        }
        this.onShowListener = null;
        this.onCloseListener = null;
    }
}
