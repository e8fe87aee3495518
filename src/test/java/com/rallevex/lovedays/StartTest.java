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

import app.binding.AppActivityCallbacks;

import com.rallevex.lovedays.databinding.ActivityMainBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start: App, then the launcher SplashActivity, which hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Runs the main looper until the splash starts its next screen (its work runs on IO threads). */
    static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static int checklists(SplashActivity splash) {
        Cursor cursor = splash.database.query("select count(*) from checklists", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** First launch seeds the default checklists once; a later launch (splash flag set) goes straight on. */
    @Test
    public void launchesReachMainActivityAndSeedOnce() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(first);
        assertNotNull(next);
        System.out.println("Reached " + next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, app.state);
        assertEquals(3, checklists(first));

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
        ActivityMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        assertEquals(4, binding.bottomNav.getMenu().size());
        binding.bottomNav.setSelectedItemId(R.id.three);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
    }

    /** Back from the background, the resume ad is tried once, but never over the splash or VIP screen. */
    @Test
    public void returnFromBackgroundShowsTheResumeAdOnlyOffSplashAndVip() {
        App app = ApplicationProvider.getApplicationContext();
        AppActivityCallbacks callbacks = new AppActivityCallbacks(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        callbacks.onActivityStarted(splash);
        assertFalse(app.resumeAdShown);
        callbacks.onActivityStopped(splash);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        callbacks.onActivityStarted(main);
        assertTrue(app.resumeAdShown);
    }
}
