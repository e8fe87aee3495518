/*
 * Runs SplashActivity under Robolectric in two launch states, read back through its database and
 * the "lovedays" preferences. With no "splash" flag it shows a privacy dialog that cannot be
 * cancelled, seeds data in the background, and sets the flag only on agree; with the flag set it
 * fills in diary dates on undated notes and continues to MainActivity. count() runs single-value
 * SQL on the activity's database, and assertPolicyPage() checks a policy link's intent, asset and
 * loaded WebView URL. Ad state is reset before and after every test.
 */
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
    /**
     * Runs both before and after each test, so state set by AdsTest.resetAdState holds whatever
     * order tests run in.
     */
    @org.junit.Before
    @org.junit.After
    public void resetAds() {
        AdsTest.resetAdState();
    }

    /**
     * Reads column 0 of the first row, so the SQL must return at least one row, as a count(*)
     * always does; the cursor is closed before returning.
     */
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
        // Seeding runs in the background while the dialog is up; this waits up to about 5 seconds
        // (100 × 50 ms) for all 3 checklists before counting.
        for (int i = 0; i < 100 && count(splash, "select count(*) from checklists") < 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, count(splash, "select count(*) from lovedays"));
        assertEquals(4, count(splash, "select count(*) from events where is_system = 1"));
        assertEquals(3, count(splash, "select count(*) from checklists"));

        TextView content = dialog.getView().findViewById(R.id.tvContent);
        // The two ClickableSpans, in text order, are the privacy policy link and then the user
        // agreement link.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertTrue(content.getText().toString(), content.getText().toString().contains("read our Privacy Policy and User Agreement carefully."));
        assertEquals(2, links.length);
        // Each link opens PolicyActivity on the page the settings row of the same name opens.
        links[0].onClick(content);
        assertPolicyPage(splash, "policy/privacy_policy.html");
        links[1].onClick(content);
        assertPolicyPage(splash, "policy/user_agreement.html");

        // Disagree sends the user to the home screen and leaves the consent flag unset, while the
        // dialog still works for the agree click that follows.
        dialog.getView().findViewById(R.id.tvCancel).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(app.getSharedPreferences("lovedays", 0).getBoolean("splash", false));

        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        // Agree continues to MainActivity and sets "splash" to true, so later launches skip this
        // flow.
        assertEquals(MainActivity.class.getName(), StartTest.nextScreen(splash).getComponent().getClassName());
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("splash", false));
    }

    static void assertPolicyPage(SplashActivity splash, String asset) throws Exception {
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/" + asset, policy.getStringExtra("url"));
        // Opening the asset throws if the file is not packaged, so a link to a missing page fails
        // here rather than in the WebView.
        splash.getAssets().open(asset).close();
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals("file:///android_asset/" + asset, shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    /** A later launch dates the notes that have no diary date, then goes on through the launch-ad flow to MainActivity. */
    @Test
    public void laterLaunchDatesUndatedNotesAndGoesOn() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        App app = ApplicationProvider.getApplicationContext();
        // Setting "splash" beforehand makes this a later launch, so no consent dialog is shown.
        app.getSharedPreferences("lovedays", 0).edit().putBoolean("splash", true).commit();
        AppDatabase database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        // The note is inserted on its own thread because Room rejects main-thread access; its
        // diary date is 0 before launch, as the later count of 0 rows shows.
        Thread insert = new Thread(() -> database.noteDao().insertAdapter.insert(
                new Note("Old", "text", "text", 1, 1, 0, 0, 0, true, "", "", "", 0, 0, false, false, 0)));
        insert.start();
        insert.join();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartTest.nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, count(splash, "select count(*) from notes where diaryTime = 0"));
        // Undated notes get today's epoch day, and "old_notes_change" records that this step has
        // run.
        assertEquals(1, count(splash, "select count(*) from notes where diaryTime = " + LocalDate.now().toEpochDay()));
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("old_notes_change", false));
    }
}
