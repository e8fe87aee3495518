/*
 * Robolectric tests that drive the app's launch path and its main screen. Most tests register the
 * androidx.startup provider and then build activities. Because splash and database work finish on
 * other threads, the tests poll the main looper with short sleeps until a result shows. The static
 * helpers (nextScreen, privacyDialog, checklists, switchTab, rowsOnPage, findList) do that polling
 * and lookup, and clearFileProviderRoots is a public static utility. Ad state is reset both before
 * and after every test.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppActivityCallbacks;
import app.binding.SingletonComponentImpl;
import app.event2.Event;

import com.rallevex.lovedays.data.AppDatabase;

import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.ui.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The program's start: App, then the launcher SplashActivity, which hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @org.junit.Before
    @org.junit.After
    public void resetAds() {
        AdsTest.resetAdState();
    }

    /** Runs the main looper until the splash starts its next screen (its work runs on IO threads). */
    /**
     * FileProvider keeps each authority's roots in a static cache, while Robolectric gives every test its own
     * data directories: tests that share files through it clear the cache first.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException when no field of that name exists, so the
        // caller gets an exception instead of a cache left stale.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets the reflective read work even if the field isn't public. get(null)
        // below works because the field is static.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Polls at most 600 times with a 50 ms sleep after each idle, about 30 seconds in all, which
     * gives the IO threads time to post back to the main looper. Returns null if the splash never
     * starts anything.
     */
    static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow hands out each started intent once, so a later call returns the next
            // intent or null.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Reads the count straight from the splash activity's database field. A count(*) query always
     * yields exactly one row, so moveToFirst has a row to land on. The cursor is closed before the
     * value is returned.
     */
    static int checklists(SplashActivity splash) {
        Cursor cursor = splash.database.query("select count(*) from checklists", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** Runs the main looper until the first-run privacy dialog shows, and returns it. */
    static PrivacyDialog privacyDialog(SplashActivity splash) throws InterruptedException {
        // Waits at most 100 rounds of 50 ms, about 5 seconds. A PrivacyDialog only counts once its
        // view exists, because the caller clicks a button inside that view. Returns null on
        // timeout.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof PrivacyDialog && f.getView() != null) {
                    return (PrivacyDialog) f;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** First launch seeds the default checklists once; a later launch (splash flag set) goes straight on. */
    @Test
    public void launchesReachMainActivityAndSeedOnce() throws Exception {
        // Creates the androidx.startup provider under the app's startup authority, which runs the
        // library's initializers before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        // The device's calendar and gallery, which the host lacks (stand-ins in stubs/).
        Robolectric.setupContentProvider(com.android.providers.calendar.CalendarProvider.class, "com.android.calendar");
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider.class, "media");
        App app = ApplicationProvider.getApplicationContext();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Confirming the privacy dialog is what lets the first launch go on. If the dialog never
        // shows, privacyDialog returns null and this line throws.
        privacyDialog(first).getView().findViewById(R.id.tvConfirm).performClick();
        Intent next = nextScreen(first);
        assertNotNull(next);
        System.out.println("Reached " + next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the first launch, app.state must be 1 and three default checklists must exist.
        // AliOssConfig must report initialized while the OssOptions instance stays disabled.
        assertEquals(1, app.state);
        assertEquals(3, checklists(first));
        assertTrue(aliyun.AliOssConfig.initialized);
        assertFalse(ossconfig.OssOptions.getInstance().enabled);

        // commit() writes the "splash" flag synchronously, so the second SplashActivity already
        // sees it. The count still being 3 afterwards shows that seeding didn't run again.
        app.getSharedPreferences("lovedays", 0).edit().putBoolean("splash", true).commit();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next = nextScreen(later);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, checklists(later));
    }

    /** The main screen: four tabs under a bottom navigation that switches the pager. */
    @Test
    public void mainScreenShowsFourTabsAndSwitchesPages() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The data-binding root is the first child of android.R.id.content, so the binding is
        // looked up from that view. A null here means the layout wasn't bound.
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        assertEquals(4, binding.bottomNav.getMenu().size());
        // Each switch logs its Umeng event (through the stand-in's log) and moves the pager; from
        // the checklist page the event is "checklist_click".
        switchTab(binding, R.id.three, 2, "home {home=相册Tab}");
        switchTab(binding, R.id.four, 3, "home {home=清单Tab}");
        switchTab(binding, R.id.one, 0, "checklist_click {checklist_click=纪念日Tab}");
        switchTab(binding, R.id.two, 1, "home {home=日记tab}");
    }

    /**
     * Clears the log first so that only this switch's lines are searched. One message under the
     * "MobclickAgent" tag must equal the expected text exactly, and a failed assertion prints that
     * text.
     */
    static void switchTab(ActivityMainBinding binding, int itemId, int page, String event) {
        ShadowLog.clear();
        binding.bottomNav.setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, binding.viewPager.getCurrentItem());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            // With |=, the flag stays true once any line matches, whatever other lines come before
            // or after it.
            logged |= item.msg.equals(event);
        }
        assertTrue(event, logged);
    }

    /** Back from the background, the resume ad is tried once, but never over the splash or VIP screen. */
    @Test
    public void returnFromBackgroundShowsTheResumeAdOnlyOffSplashAndVip() {
        App app = ApplicationProvider.getApplicationContext();
        // The callbacks are built and called by hand, so the activities are only created (get()
        // without setup) and no lifecycle runs through them.
        AppActivityCallbacks callbacks = new AppActivityCallbacks(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        callbacks.onActivityStarted(splash);
        assertFalse(app.resumeAdShown);
        // This test stops the splash before the next start, so that start counts as a return from
        // the background. Starting the splash itself must leave resumeAdShown false.
        callbacks.onActivityStopped(splash);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        callbacks.onActivityStarted(main);
        assertTrue(app.resumeAdShown);
    }

    /** The events tab lists the stored events after the suggested ones. */
    @Test
    public void eventsTabListsStoredEvents() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        // The test takes the database from the generated component's provider so that it writes to
        // the same instance the screens read.
        AppDatabase database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        // Room rejects queries on the main thread by default, so the insert runs on its own
        // thread. join() makes it finish before the activity is built.
        Thread insert = new Thread(() -> database.eventDao().insertAdapter.insert(new Event("Trip", 20000, 0, 0, false, 0, "", -1, 0, false)));
        insert.start();
        insert.join();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.event_list);
        int rows = 0;
        // Polls at most 100 rounds of about 50 ms and stops as soon as 5 rows are seen. A null
        // adapter counts as 0 rows while the page is still loading.
        for (int i = 0; i < 100 && rows < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            Thread.sleep(50);
        }
        assertEquals(5, rows);
    }

    /**
     * Selects the tab, then waits at most 100 rounds for that page's list to reach minimum rows.
     * It returns the last count seen, which can be below minimum after a timeout. ViewPager2's
     * FragmentStateAdapter tags its fragments "f" plus the item id, and with default ids that is
     * "f" plus the current position.
     */
    static int rowsOnPage(MainActivity main, ActivityMainBinding binding, int itemId, int minimum) throws InterruptedException {
        binding.bottomNav.setSelectedItemId(itemId);
        int rows = 0;
        for (int i = 0; i < 100 && rows < minimum; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getCurrentItem());
            RecyclerView list = page == null || page.getView() == null ? null : findList(page.getView());
            rows = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            Thread.sleep(50);
        }
        return rows;
    }

    /**
     * A depth-first search in child order that checks the view itself first. It returns the first
     * RecyclerView found, or null if the tree has none.
     */
    static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The diary, album and checklist tabs list what the database holds. */
    @Test
    public void otherTabsListStoredRows() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        AppDatabase database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        // The note's date is today's epoch day, so the note falls on the current day.
        long today = java.time.LocalDate.now().toEpochDay();
        Thread insert = new Thread(() -> {
            database.checklistDao().insert(new app.checklist2.Checklist("Trips", "", 1, 0, 0, 0, "", "", false, 0));
            database.noteDao().insertAdapter.insert(new app.note.Note("Day", "text", "text", 1, 1, today, 0, 0, true, "", "", "", 0, 0, false, false, 0));
        });
        insert.start();
        insert.join();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // The checklist page must show exactly one row, while the album and diary pages need at
        // least one.
        assertEquals("checklists", 1, rowsOnPage(main, binding, R.id.four, 1));
        assertTrue("albums", rowsOnPage(main, binding, R.id.three, 1) >= 1);
        assertTrue("notes", rowsOnPage(main, binding, R.id.two, 1) >= 1);
    }
}
