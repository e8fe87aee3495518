/*
 * Base for the app's fragments: inflates the subclass layout from getLayoutId, preferring a data
 * binding and falling back to a plain view, and drops the binding when the view is destroyed. When
 * getPageName is non-empty, onResume logs the page and onPause reports its end through the
 * analytics SDK. PageTracker remembers the last ended page, so the same end is not sent twice in a
 * row. Once the view exists it asks AdManager for a banner and relays show and hide through
 * shownBanner and two overridable hooks.
 */
package com.rallevex.lovedays.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.lovedays.album.AlbumFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import ads.BannerCallback;
import ads.MultiActionLambda;
import ads.flow.AdManager;

import analytics.EventLogger;
import analytics.PageTracker;
import app.ui.insets.WindowInsetsTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists; it stays null when the layout could not be bound.
     */
    public ViewDataBinding binding;

    public abstract int getLayoutId();

    /**
     * The empty default turns off both page tracking hooks; a subclass returns a name to enable
     * them.
     */
    public String getPageName() {
        return "";
    }

    /** The banner the provider handed to this page (onBannerShown), until it is taken away. */
    public View shownBanner;

    public void onBannerShown(View banner) {
    }

    public void onBannerHidden(View banner) {
    }

    /**
     * Passed to AdManager.loadBanner so album pages can be told apart from the others.
     */
    public boolean isAlbumPage() {
        return this instanceof AlbumFragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        // Any throwable from inflating or binding, including a layout the binding call rejects,
        // leaves root null, which sends control to the second inflation below.
        try {
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false));
            binding = viewDataBinding;
            root = viewDataBinding.getRoot();
        } catch (Throwable e) {
            root = null;
        }
        // Layouts without data binding fall back to a plain inflated view
        return root == null ? inflater.inflate(getLayoutId(), container, false) : root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPageName().length() > 0) {
            String page = getPageName();
            // Two pauses of the same page with no other page ending between them report only one
            // end.
            if (!Objects.equals(PageTracker.INSTANCE.getLastEndedPage(), page)) {
                PageTracker.INSTANCE.setLastEndedPage(page);
                MobclickAgent.onPageEnd(page);
                Log.d("UMLog", "page end " + page);
                PageTracker.INSTANCE.setPageEndReported(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPageName().length() > 0) {
            EventLogger.logPage(getPageName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The providers call the first callback to take the banner away and the second to show it.
        AdManager.loadBanner(this, isAlbumPage(), banner -> {
            shownBanner = null;
            onBannerHidden((View) banner);
            return Unit.INSTANCE;
        }, banner -> {
            shownBanner = (View) banner;
            onBannerShown((View) banner);
            return Unit.INSTANCE;
        });
    }

    public void onApplyWindowInsets(@NonNull WindowInsetsCompat rootWindowInsets) {
    }

    public final void launchBannerFlow(View view, Function1 function1) {
        // launchWhenStarted holds the block until the fragment is at least started.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new BannerCallback(view, this, function1, null));
    }

    public final <T> Lazy<T> lazyState() {
        // The lazy value is built on first access, not when this method is called.
        return (Lazy) LazyKt.lazy(new MultiActionLambda(this, 7));
    }

    public static void launchOnStart(BaseFragment fragment) {
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new WindowInsetsTask(null, fragment, null));
    }
}
