/*
 * Robolectric tests of the ad layer from parameter fetch to launch ad. A local HTTP server feeds
 * the fetch job. AdInitializer runs directly to pick the provider class for QuanoLix.platform.
 * AdManager's counters and cooldown windows are driven through its static fields, and the splash
 * and main activities are built to see that each screen goes on when no ad fills. spinUntil
 * advances the main looper while work on other threads finishes, and logged reads the messages
 * ShadowLog captured.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.rallevex.ad.impl.admob.AdmobAdProvider;
import com.rallevex.lovedays.ad.QuanoLix;
import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.ui.fragment.BaseFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.flow.AdManager;
import ads.flow.AdShowResult;
import app.binding.AdInitializer;
import app.binding.QuanoLixHandler;
import app.quanolix.FetchEncryptedParametersJob;
import app.quanolix.QuanoLixDecoder;
import app.splash.SplashAdLoader;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import logging.DebugFlags;

/** Remote parameters, ad set-up, banners, interstitials and the launch ad, against the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The running application as the app's App class; the tests read and change its config and
     * state fields directly.
     */
    private final App app = ApplicationProvider.getApplicationContext();

    /**
     * The ad layer's state is static and outlives a test: a splash flow cut off at a test's end
     * leaves it set (interstitialShowing would hold back the next launch ad for good).
     */
    @Before
    @After
    public void resetAds() {
        resetAdState();
    }

    /** App start loads the stored parameters into app.config on IO: the tests change it only after that. */
    @Before
    public void awaitStart() throws InterruptedException {
        assertTrue(spinUntil(() -> app.state == 1));
    }

    /**
     * Returns the static AdManager fields these tests change (prefs excepted) to their start
     * values: no provider, no showing flag, no limit providers, times 0, lastLoadTime -1 and empty
     * counters, with platform 1 and logging off. Static, so other test classes can call it.
     */
    static void resetAdState() {
        QuanoLix.platform = 1;
        AdManager.provider = null;
        AdManager.interstitialShowing = false;
        AdManager.interstitialLimitProvider = null;
        AdManager.silentWindowLimitProvider = null;
        AdManager.lastInterstitialTime = 0;
        AdManager.lastCloseTime = 0;
        AdManager.lastLoadTime = -1L;
        AdManager.showCounts.clear();
        AdManager.loadCounts.clear();
        DebugFlags.logEnabled = false;
    }

    /** Runs the main looper (its clock too) until the condition holds. */
    static boolean spinUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds. Each moves the looper clock on 100 ms and sleeps 20 ms of real time
        // so IO threads can progress, giving a condition about 15 s of looper time and 3 s of wall
        // time.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still counts.
        return condition.getAsBoolean();
    }

    /** Ad set-up as the splash runs it (AdInitializer), for the current platform. */
    private boolean setUpAds() {
        // AdInitializer reports the end of set-up through its callback; the flag shows whether
        // that happened before run returned.
        boolean[] done = new boolean[1];
        new AdInitializer(app, app, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        }).run();
        return done[0];
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The parameters are fetched from the URL setting, cached, decoded and kept in "adsParameter". */
    @Test
    public void parametersAreFetchedFromTheUrlSettingAndKept() throws Exception {
        // The body is kept as received under encryptSrc in ad_parameter, as the last assertion
        // checks, and its values are decoded from plain JSON.
        String body = "{\"saveNoteInterstitialInterval\":6,\"platform\":3}";
        // Port 0 lets the system pick a free port, read back below for the URL; the "/" context
        // answers every path with the same 200 body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            QuanoLixDecoder.INSTANCE.setInitialized(false);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/parameters";
            FetchEncryptedParametersJob job = new FetchEncryptedParametersJob(app, null, "", QuanoLix.class,
                    Collections.emptyList(), app, "huawei", "1.0", new QuanoLixHandler(app, 0), url, null);
            // From Java the job's suspending run is launched on the IO dispatcher by passing the
            // continuation; the test keeps the main looper turning until the job ends.
            Job running = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> job.run(continuation));
            SharedPreferences kept = app.getSharedPreferences("adsParameter", Context.MODE_PRIVATE);
            // Waits for both the job's end and the stored interval, then checks that the value
            // also reached app.config and that platform 3 reached the static field.
            assertTrue(spinUntil(() -> running.isCompleted() && kept.getInt("saveNoteInterstitialInterval", 0) == 6));
            assertEquals(6, app.config.getSaveNoteInterstitialInterval());
            assertEquals(3, QuanoLix.platform);
            assertEquals(body, app.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null));
        } finally {
            server.stop(0);
        }
    }

    /** No ads in a new user's silent days; then the platform's provider is made by reflection; set-up always goes on. */
    @Test
    public void adSetUpWaitsTheSilentDaysThenMakesThePlatformProvider() {
        // Without a stored first-open time, set-up records one and, inside the 30 silent days,
        // makes no provider.
        SharedPreferences prefs = app.getSharedPreferences("lovedays", 0);
        prefs.edit().remove("first_open_time-1").commit();
        app.config.setAdSilentForNewUserInDays(30);
        // Cleared right before the call: a splash flow of an earlier test may still set up ads on its thread.
        AdManager.provider = null;
        assertTrue(setUpAds());
        assertNull(AdManager.provider);
        long firstOpen = prefs.getLong("first_open_time-1", 0);
        assertTrue(firstOpen > 0);

        // 31 days back: 31 × 86,400,000 = 2,678,400,000 ms, above the int range, so the long 31L
        // keeps the product from overflowing; the user is now past the 30 silent days and the
        // default platform's provider is made.
        prefs.edit().putLong("first_open_time-1", firstOpen - 31L * 24 * 60 * 60 * 1000).commit();
        assertTrue(setUpAds());
        assertTrue(AdManager.provider instanceof AdmobAdProvider);

        // Platform 3 gives a different provider class, found by name, and platform 4 gives none;
        // set-up still reports that it finished each time.
        QuanoLix.platform = 3;
        assertTrue(setUpAds());
        assertEquals("com.rallevex.ad.impl.csj.CsjAdProvider", AdManager.provider.getClass().getName());

        QuanoLix.platform = 4;
        assertTrue(setUpAds());
        assertNull(AdManager.provider);
    }

    /** Per-tag counters and the interval/silent windows; a shown tag with no fill reports and clears the showing flag. */
    @Test
    public void interstitialTagsKeepTheirCountersAndGoOnAfterNoFill() throws Exception {
        // shouldShowEvery keeps its per-tag counters in these preferences, so they must be set
        // first.
        AdManager.prefs = app.getSharedPreferences("AD_CONFIG", 0);
        List<Boolean> hits = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // With every 3, the third of four calls returns true and the others false; a new tag
            // such as saveNote returns false on its first call.
            hits.add(AdManager.shouldShowEvery(AdManager.showCounts, "photo", 3, 24));
        }
        assertEquals(List.of(false, false, true, false), hits);
        assertEquals(2, AdManager.prefs.getInt("photo", 0));
        assertFalse(AdManager.shouldShowEvery(AdManager.showCounts, "saveNote", 3, 24));

        // A 30 s interval: an interstitial shown now is in cooldown, and one shown 31,000 ms ago
        // is not. A 60 s silent window after a close also counts as cooldown, until lastCloseTime
        // goes back to 0.
        AdManager.interstitialLimitProvider = () -> 30;
        AdManager.lastInterstitialTime = System.currentTimeMillis();
        assertTrue(AdManager.isInCooldown());
        AdManager.lastInterstitialTime -= 31000;
        assertFalse(AdManager.isInCooldown());
        AdManager.silentWindowLimitProvider = () -> 60;
        AdManager.lastCloseTime = System.currentTimeMillis();
        assertTrue(AdManager.isInCooldown());
        AdManager.lastCloseTime = 0;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // One result per call, in order: with 0 as the third argument the result is Disabled, and
        // before any set-up it is NotProvider; the third call, after set-up for platform 3,
        // reports LoadFailed and must leave interstitialShowing false.
        AdManager.showInterstitial(activity, "save_count", 0, 3000, r -> results.add(r), 0);
        AdManager.showInterstitial(activity, "save_count", 1, 3000, r -> results.add(r), 0);
        QuanoLix.platform = 3;
        // A first-open time 1 ms after the epoch and 0 silent days put the user past any silent
        // period.
        app.getSharedPreferences("lovedays", 0).edit().putLong("first_open_time-1", 1).commit();
        app.config.setAdSilentForNewUserInDays(0);
        setUpAds();
        AdManager.showInterstitial(activity, "save_count", 1, 3000, r -> results.add(r), 0);
        assertTrue(spinUntil(() -> results.size() == 3));
        assertEquals(List.of(AdShowResult.Disabled, AdShowResult.NotProvider, AdShowResult.LoadFailed), results);
        assertFalse(AdManager.interstitialShowing);
    }

    /** The launch ad: none inside the silent minutes after a rejected request, none filled after (splash or interstitial); all go on to MainActivity. */
    @Test
    public void launchAdGoesOnToMainInTheSilentWindowAndAfterNoFill() throws Exception {
        // Registers androidx.startup's provider under the app's authority so its initializers run
        // before the activities are built, as on a device.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        app.getSharedPreferences("lovedays", 0).edit().putLong("first_open_time-1", 1).commit();
        setUpAds();
        assertNotNull(AdManager.provider);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A last load time of now places the request inside the silent minutes: the loader goes
        // straight on to MainActivity and counts no launch load.
        AdManager.lastLoadTime = System.currentTimeMillis();
        new SplashAdLoader(splash, 0).invoke();
        Intent next = StartTest.nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdManager.loadCounts.isEmpty());

        app.config.setLaunchInterstitialInterval(2);
        AdManager.prefs.edit().clear().commit();
        // (silentMinutes + 1) × 60,000 ms puts the last load one minute past the window, so with
        // the counters cleared and a launch interval of 2 the loader asks for an ad, gets no fill
        // and still starts MainActivity.
        AdManager.lastLoadTime = System.currentTimeMillis() - (AdManager.silentMinutes + 1) * 60_000L;
        new SplashAdLoader(splash, 0).invoke();
        assertTrue(spinUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(2), AdManager.loadCounts.get("launch"));

        // Other platforms show the launch ad as an interstitial (AppLovin MAX here): no fill, on to MainActivity.
        QuanoLix.platform = 5;
        setUpAds();
        assertEquals("com.rallevex.ad.impl.applovin.ApplovinAdProvider", AdManager.provider.getClass().getName());
        AdManager.prefs.edit().clear().commit();
        new SplashAdLoader(splash, 0).invoke();
        assertTrue(spinUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // On this platform the launch tag is counted in showCounts, the interstitial counter, not
        // loadCounts.
        assertEquals(Integer.valueOf(2), AdManager.showCounts.get("launch"));
    }

    /** A banner page asks the provider through its stand-in; with no fill the page keeps its list and no banner. */
    @Test
    public void bannerPageAsksItsProviderAndGoesOnWithoutAFill() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        // Logging on, so the ad layer's messages reach ShadowLog for logged to find.
        DebugFlags.logEnabled = true;
        QuanoLix.platform = 3;
        app.getSharedPreferences("lovedays", 0).edit().putLong("first_open_time-1", 1).commit();
        setUpAds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // The fourth tab's page carries the tag f3 (the third tab's page is f2 below).
        binding.bottomNav.setSelectedItemId(R.id.four);
        // Waits for the banner load to log that no ad came, then checks that the code 20001 was
        // logged as well.
        assertTrue(spinUntil(() -> logged("AdLog", "loadBanner: ad == null")));
        assertTrue(logged("AdLog", "20001"));
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(((BaseFragment) page).isAlbumPage());
        // No banner is kept on the page, yet its list still has an adapter: the page goes on
        // without the ad.
        assertNull(((BaseFragment) page).shownBanner);
        assertNotNull(StartTest.findList(page.getView()).getAdapter());
    }

    /** Pages report their start to analytics (the Umeng stand-in logs it). */
    @Test
    public void pagesReportToAnalytics() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNav.setSelectedItemId(R.id.three);
        // The page may not exist yet when the wait starts, so it is looked up again on each round
        // until it logs a start with its own name.
        assertTrue(spinUntil(() -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f2");
            return page != null && logged("MobclickAgent", "page start " + ((BaseFragment) page).getPageName());
        }));
        assertTrue(logged("MobclickAgent", "resume"));
    }
}
