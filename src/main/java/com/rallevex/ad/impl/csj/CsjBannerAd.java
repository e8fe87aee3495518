/*
 * Adapts an already obtained TTNativeExpressAd to the banner loader contract. loadBanner stores
 * the callbacks, remembers the owner and observes its lifecycle. onCreate then installs the
 * interaction listener, renders the ad and, when an Activity resolves, attaches the dislike
 * listener. Both paths unhook and destroy the ad. release reports the express view to the detach
 * callback, while onDestroy runs the close listener and removes the view from its parent.
 */
package com.rallevex.ad.impl.csj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.flow.BannerLoader2;

import ads2.CsjBannerInteractionListener;
import ads2.CsjDislikeListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CsjBannerAd extends BannerLoader2 implements DefaultLifecycleObserver {

    /**
     * Supplied ready made; this class only renders and destroys it.
     */
    public final TTNativeExpressAd ad;

    /**
     * Installed in onCreate and removed before each destroy call.
     */
    public final CsjBannerInteractionListener interactionListener;

    /**
     * Registered only when onCreate resolves an Activity.
     */
    public final CsjDislikeListener dislikeListener;

    /**
     * Not invoked anywhere in this class; release and onDestroy clear it.
     */
    public Function1 readyCallback;

    public Function1 detachCallback;

    public Function0 onShowListener;

    public Function0 onCloseListener;

    /**
     * Kept so that release can unregister the observer.
     */
    private LifecycleOwner lifecycleOwner;

    public CsjBannerAd(TTNativeExpressAd ad) {
        super();
        this.ad = ad;
        interactionListener = new CsjBannerInteractionListener(this);
        dislikeListener = new CsjDislikeListener(this);
    }

    @Override
    public void release() {
        this.readyCallback = null;

        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            // Unregistering stops a later onDestroy from running the teardown a second time.
            lifecycleOwner.getLifecycle().removeObserver(this);
            this.lifecycleOwner = null;
        }

        // The listener is detached before destroy so that the interaction listener gets no further
        // calls.
        ad.setExpressInteractionListener(null);
        ad.destroy();

        View adView = ad.getExpressAdView();
        if (adView != null) {
            Function1 detachCallback = this.detachCallback;
            if (detachCallback != null) {
                // Receives the express view itself, not its parent, and the view is not removed
                // here.
                detachCallback.invoke(adView);
            }
        }
        this.detachCallback = null;

        this.onShowListener = null;
        this.onCloseListener = null;
    }

    @Override
    public void loadBanner(LifecycleOwner lifecycleOwner, Function1 detachCallback, Function1 block) {
        this.readyCallback = block;
        this.detachCallback = detachCallback;
        this.lifecycleOwner = lifecycleOwner;
        // The observer may get onCreate immediately if the owner is already created, so the fields
        // are set first.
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
        if (owner instanceof Fragment) {
            activity = ((Fragment)owner).getActivity();
        } else if (owner instanceof Activity) {
            activity = (Activity) owner;
        } else {
            activity = null;
        }

        // The listener is set before render so that it sees the render outcome.
        ad.setExpressInteractionListener(interactionListener);
        ad.render();
        // Without an Activity the ad still renders, but no dislike callback is attached.
        if (activity != null) {
            ad.setDislikeCallback(activity, dislikeListener);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.readyCallback = null;
        this.lifecycleOwner = null;
        this.detachCallback = null;

        ad.setExpressInteractionListener(null);
        ad.destroy();

        View adView = ad.getExpressAdView();
        if (adView != null) {
            // The close listener fires while the view is still in its parent.
            Function0 onCloseListener = this.onCloseListener;
            if (onCloseListener != null) {
                onCloseListener.invoke();
            }

            ViewParent parent = adView.getParent();
            ViewGroup parentView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            if (parentView != null) {
                parentView.removeView(adView);
            }
        }

        this.onShowListener = null;
        this.onCloseListener = null;
    }
}
