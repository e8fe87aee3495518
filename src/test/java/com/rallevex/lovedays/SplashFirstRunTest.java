package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SingletonComponentImpl;
import app.note.Note;

import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.PolicyActivity;
import com.rallevex.lovedays.ui.activity.splash.SplashActivity;
import com.rallevex.lovedays.ui.dialog.PrivacyDialog;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped splash steps inside SplashActivity: first-run seed data and privacy dialog; later-launch note migration. */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstRunTest {
    @org.junit.Before
    public void resetAds() {
        AdsTest.resetAdState();
    }

    static int count(SplashActivity splash, String sql) {
        Cursor cursor = splash.database.query(sql, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * First run: one love-day row, the four system events and the checklists are seeded while the
     * non-cancellable privacy dialog asks; its links open PolicyActivity, "disagree" goes to the
     * home screen without consent, "agree" stores consent.
     */
    @Test
    public void firstRunSeedsDataAndAsksForConsent() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = StartTest.privacyDialog(splash);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        for (int i = 0; i < 100 && count(splash, "select count(*) from checklists") < 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, count(splash, "select count(*) from lovedays"));
        assertEquals(4, count(splash, "select count(*) from events where is_system = 1"));
        assertEquals(3, count(splash, "select count(*) from checklists"));

        TextView content = dialog.getView().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(app.getString(R.string.privacy_policy_url), policy.getStringExtra("url"));

        dialog.getView().findViewById(R.id.tvCancel).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(app.getSharedPreferences("lovedays", 0).getBoolean("splash", false));

        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        assertEquals(MainActivity.class.getName(), StartTest.nextScreen(splash).getComponent().getClassName());
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("splash", false));
    }

    /** A later launch dates the notes that have no diary date, then goes on through the launch-ad flow to MainActivity. */
    @Test
    public void laterLaunchDatesUndatedNotesAndGoesOn() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("lovedays", 0).edit().putBoolean("splash", true).commit();
        AppDatabase database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        Thread insert = new Thread(() -> database.noteDao().insertAdapter.insert(
                new Note("Old", "text", "text", 1, 1, 0, 0, 0, true, "", "", "", 0, 0, false, false, 0)));
        insert.start();
        insert.join();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartTest.nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count(splash, "select count(*) from notes where diaryTime = 0"));
        assertEquals(1, count(splash, "select count(*) from notes where diaryTime = " + LocalDate.now().toEpochDay()));
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("old_notes_change", false));
    }
}
