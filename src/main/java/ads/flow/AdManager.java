/*
 * Keeps process-wide ad state in static fields and gates interstitial and banner requests before
 * handing them to coroutines. The cooldown checks compare the time since the last close, stamped
 * by WindowInsetsCloseListener.onClose, with seconds read from provider functions. shouldShowEvery
 * keeps per-tag counts mirrored in prefs. showInterstitial and loadBanner read the static provider
 * at call time and launch work on the lazily created coroutineScope, so provider, prefs and the
 * limit providers need assigning before those calls rely on them.
 */
package ads.flow;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.rallevex.ad.AdProvider;

import app.ad.AdProviderConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.DebugFlags;
import logging.Logger;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;

/**
 * 广告核心控制器（负责节流、流程控制与 callback 协调）。
 */
public final class AdManager {

    // ===================== silentSplash =====================

    public static boolean silentSplash;

    public static final String silentSplashKey = "silent_splash";

    /**
     * Per-tag counters in the shape shouldShowEvery takes as its map argument.
     */
    public static final HashMap<String, Integer> showCounts      = new HashMap<>();

    public static final HashMap<String, Integer> loadCounts       = new HashMap<>();

    /**
     * Must be set before shouldShowEvery meets a tag missing from its map, and before any of its
     * writes.
     */
    public static SharedPreferences prefs;

    public static AdProviderConfig config;

    /** Providers are made with the "debug" (test ids) entry of their platform config when set. */
    public static boolean debug;

    /** Ad objects of the previous provider; AdInitializer clears them when it assigns a provider. */
    public static Object splashAd, interstitialAd, bannerAd, rewardAd;

    public static AdProvider provider;

    public static int platform;

    public static int counter;

    public static boolean interstitialShowing;

    // 软插屏冷却时间提供者（秒）
    public static Function0<Integer> interstitialLimitProvider;

    public static Function0 silentWindowProvider;

    public static Function0 bannerLimitProvider;

    // 静默插屏冷却时间提供者（秒）
    public static Function0<Integer> silentWindowLimitProvider;

    // 上次插屏展示成功并关闭的时间（毫秒）
    public static long lastInterstitialTime;

    public static long lastShowTime;

    public static long lastLoadTime         = -1L;

    // 上次插屏关闭时间（毫秒）
    public static long lastCloseTime;

    // 默认静默冷却时间（秒）
    public static final int defaultSilentSeconds = 60;

    /** Minutes after a rejected splash request (no ad) in which no launch ad is tried. */
    public static int silentMinutes = defaultSilentSeconds / 60;

    /**
     * Created by DependencyFactory.MAIN_SCOPE on the first getValue, so no scope exists until the
     * first launch asks for it.
     */
    public static final Lazy coroutineScope;

    static {
        new HashMap<>();
        coroutineScope = LazyKt.lazy(DependencyFactory.MAIN_SCOPE);
    }

    /**
     * ==========================
     *  软插屏 / 静默插屏的时间节流
     * ==========================
     */
    public static final boolean isInCooldown() {
        // With lastInterstitialTime still 0 the gap is the full epoch time, so this half reports
        // no cooldown before the first close.
        long dur = System.currentTimeMillis() - lastInterstitialTime;

        Function0 limitProvider = interstitialLimitProvider;
        // A missing provider means a limit of 0 seconds, which turns this half of the check off.
        int sec = (limitProvider != null) ? ((Number) limitProvider.invoke()).intValue() : 0;

        // Example: closed 10 s ago with a 30 s limit gives 10000 < 30000, so true; either this
        // window or the silent one blocks.
        return  dur < sec * 1000 || isSilentCooldown();

    }

    /**
     * ==========================
     *  静默冷却期判断
     * ==========================
     */
    public static boolean isSilentCooldown() {
        // Same scheme as isInCooldown but against lastCloseTime; onClose stamps both times
        // together, so the two windows start at the same instant.
        long dur = System.currentTimeMillis() - lastCloseTime;

        Function0 limitProvider = silentWindowLimitProvider;
        int sec = limitProvider != null ? ((Number) limitProvider.invoke()).intValue() : 0;
        return dur < sec * 1000;
    }

    /**
     * 按 tag 计数，每 step 次命中一次；计数同时写入 SharedPreferences。
     * flags 的第 8 位被设置时，命中后也会重置计数。
     */
    public static boolean shouldShowEvery(HashMap<String, Integer> map,
                                          String tag, int step, int flags) {
        // Mask 8 in flags makes a hit reset the count to 1.
        boolean recursive = (flags & 8) != 0;

        Integer value = map.get(tag);
        // The in-memory value wins; otherwise the persisted one is used, starting at 1 for a new
        // tag.
        if (value == null) value = prefs.getInt(tag, 1);

        // Step 0 never hits. Example with step 3 on a fresh tag: calls see 1, 2, 3, so the third
        // hits.
        boolean hit = step != 0 && (value % step == 0);

        // A miss stores value + 1; a hit stores 1 only with mask 8, otherwise nothing is written
        // and the unchanged count makes the next call hit again.
        if (!hit || recursive) {
            map.put(tag, hit ? 1 : value + 1);
            prefs.edit().putInt(tag,(Integer) map.get(tag)).apply();
        }
        return hit;
    }


    /**
     * @param lifecycleOwner 用于绑定生命周期
     */
    public static void loadBanner(LifecycleOwner lifecycleOwner, boolean isRetry, Function1 succeed, Function1 failed) {
        AdProvider provider = AdManager.provider;
        String msg = "loadBanner: provider == " + provider;
        if (DebugFlags.logEnabled) {
            Logger.info.invoke(msg);
        }
        // Work starts only with a provider set and isRetry true; otherwise this method calls
        // neither succeed nor failed.
        if (provider != null && isRetry) {
            BuildersKt.launch((CoroutineScope) coroutineScope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerLoader(
                    provider,
                    null,
                    lifecycleOwner,
                    succeed,
                    failed));
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // showInterstitial start
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 调用插屏广告的显示。
     * defaultsMask 中被设置的位表示对应参数取默认值。
     */
    public static void showInterstitial(
            FragmentActivity activity,
            String tag,
            int step,
            int offset,
            Function1 callback,
            int defaultsMask
    ) {
        // Mask bits: 8 forces offset 0, 0x10 makes the show silent, 0x80 skips while an
        // interstitial is marked showing, 0x400 drops the callback. Example: 0x88 gives offset 0
        // and skip-if-showing.
        int offsetValue = (defaultsMask & 8) != 0 ? 0 : offset;
        boolean silent = (defaultsMask & 0x10) != 0;
        boolean skipIfShowing = (defaultsMask & 0x80) != 0;
        Function1 resultCallback = (defaultsMask & 0x400) != 0 ? null : callback;

        AdProvider provider = AdManager.provider;
        String msg = "showInterstitial: provider == " + provider;
        if (DebugFlags.logEnabled) {
            Logger.info.invoke(msg);
        }

        AdResultCallback wrappedCallback = new AdResultCallback(0, resultCallback);

        // Without 0x80 the call goes ahead even while another interstitial is marked showing; a
        // skipped call returns without invoking the callback.
        if (!skipIfShowing || !interstitialShowing) {
            // Raised before the step and provider checks, so Disabled and NotProvider results also
            // leave the flag true here.
            interstitialShowing = true;
            if (step == 0) {
                wrappedCallback.invoke(AdShowResult.Disabled);
            } else if (provider == null) {
                wrappedCallback.invoke(AdShowResult.NotProvider);
            } else {
                BuildersKt.launch(
                        (CoroutineScope) coroutineScope.getValue(),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new InterstitialShowCoroutine(
                                null,
                                activity,
                                provider,
                                offsetValue,
                                false,
                                tag,
                                step,
                                (Function1) wrappedCallback,
                                null,
                                silent
                        )
                );
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // showInterstitial end
    ////////////////////////////////////////////////////////////////////////////////////////////////////

}
