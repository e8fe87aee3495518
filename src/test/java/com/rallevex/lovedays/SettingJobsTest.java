/*
 * Drives the settings screen the way a user reaches it under Robolectric: main() starts
 * MainActivity with the startup provider, eventsTab() waits for the first pager page, and
 * openSettings() clicks its right button and builds SettingActivity from the intent that click
 * started. Each test then clicks rows through click(), which idles the main looper and returns the
 * next started intent. Tests check the target screens and URLs, the toggle preferences and day
 * count, the billing bar, the rating prompt, the feedback POST, the policy WebView and the about
 * text. The config values and BillingManager singleton changed here are shared app state, and the
 * billing test puts its state back in a finally block.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SingletonComponentImpl;
import billing.BillingManager;

import com.rallevex.lovedays.data.AppDatabase;
import com.rallevex.lovedays.databinding.ActivitySettingBinding;
import com.rallevex.lovedays.databinding.FragmentEventBinding;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.activity.PolicyActivity;
import com.rallevex.lovedays.ui.activity.about.AboutActivity;
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity;
import com.rallevex.lovedays.vip.VipActivity;
import com.rallevex.utils.ui.FeedbackActivity;

import leancloud.FeedbackServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: reached from the events tab's settings button, its rows, rating prompt, feedback, policy, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Five rounds of draining the main looper with a short sleep in between, so work that a
     * background thread posts back to the main thread during a sleep is run in the next round.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Polls up to 100 times, each poll one idle() of at least about 100 ms, for the fragment
     * tagged "f0" to exist with a view. It returns that view's data binding, or null after the
     * last poll, which makes callers fail with a NullPointerException.
     */
    static FragmentEventBinding eventsTab(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            // The fragment is looked up by tag because it is created by the pager asynchronously
            // rather than by this test.
            androidx.fragment.app.Fragment page = main.getSupportFragmentManager().findFragmentByTag("f0");
            if (page != null && page.getView() != null) {
                return DataBindingUtil.getBinding(page.getView());
            }
        }
        return null;
    }

    /** MainActivity -> events tab settings button -> the settings screen, as the user gets there. */
    static SettingActivity openSettings(MainActivity main) throws InterruptedException {
        // Every test reaches settings through this click, so the button wiring on the events tab
        // is covered too.
        eventsTab(main).rightButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The intent the click started is reused as the launch intent, so any extras it carries
        // reach SettingActivity.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    static MainActivity main() {
        // Registers the androidx startup provider under the app's authority so its initializers
        // run before MainActivity is created; without it, components set up by those initializers
        // would be missing.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.rallevex.lovedays.androidx-startup");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent click(SettingActivity settings, View row) throws InterruptedException {
        row.performClick();
        idle();
        // Each call consumes one queued started intent, so consecutive clicks check their own
        // targets; if the click started nothing the result is null and the caller's assertion
        // fails.
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Each row starts what its id says: feedback, the 4 policy pages, rate, share, about, manage subscription, subscribe, back. */
    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SettingActivity settings = openSettings(main());
        ActivitySettingBinding b = settings.getBinding();
        // Pairs of a binding field name and a string resource name; the binding fields are read by
        // reflection and the URL resource is looked up by name with getIdentifier.
        String[][] policies = {{"layout", "setting_item_setting_user_agree_url"}, {"button2", "setting_item_setting_security_agree_url"},
                {"button5", "setting_item_setting_sdk_agree_url"}, {"button1", "setting_item_setting_personal_agree_url"}};
        for (String[] policy : policies) {
            View row = (View) ActivitySettingBinding.class.getField(policy[0]).get(b);
            Intent intent = click(settings, row);
            assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so a
            // renamed resource fails here.
            int res = settings.getResources().getIdentifier(policy[1], "string", settings.getPackageName());
            assertEquals(settings.getString(res), intent.getStringExtra("url"));
        }
        assertEquals(FeedbackActivity.class.getName(), click(settings, b.buttonBackup).getComponent().getClassName());
        Intent rate = click(settings, b.button3);
        // The rate row opens the market store page for this package.
        assertEquals("market://details?id=com.rallevex.lovedays", rate.getDataString());
        Intent share = click(settings, b.button4);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://a.app.qq.com/o/simple.jsp?pkgname=com.rallevex.lovedays"));
        assertEquals(AboutActivity.class.getName(), click(settings, b.secondaryItem).getComponent().getClassName());
        Intent manage = click(settings, b.imageButton);
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
        // Checking the package too proves the subscriptions page is sent to the Play Store app,
        // not a browser.
        assertEquals("com.android.vending", manage.getPackage());
        assertEquals(VipActivity.class.getName(), click(settings, b.primaryItem).getComponent().getClassName());
        b.backIcon.performClick();
        // The back icon finishes the screen rather than starting another activity.
        assertTrue(settings.isFinishing());
    }

    /** The two toggles flip their prefs and switches, and change the love-day count the events tab shows. */
    @Test
    public void togglesChangeTheLoveDayDisplay() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        // The database comes from the app's generated dependency component, so the test writes to
        // the same instance the UI reads.
        AppDatabase database = (AppDatabase) ((SingletonComponentImpl) app.generatedComponent()).databaseProvider.get();
        // Example: a start 400 days before today is shown as 401 by default, so the default count
        // includes the start day; with from_zero on it becomes 400.
        long start = java.time.LocalDate.now().minusDays(400).toEpochDay();
        // Room rejects database access on the main thread, so the insert runs on its own thread
        // and join() waits for it before MainActivity loads.
        Thread insert = new Thread(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "insert into lovedays (title, time, first_user_name, first_user_avatar, second_user_name, second_user_avatar, background, background_home, text_color, text_size, text_style, id) values ('Us', ?, 'A', '', 'B', '', '', '', 0, 24, 0, 99)",
                new Object[]{start}));
        insert.start();
        insert.join();
        MainActivity main = main();
        TextView days = eventsTab(main).daysText;
        // The day count fills in asynchronously; the loop idles until text appears or 100 rounds
        // pass.
        for (int i = 0; i < 100 && days.getText().length() == 0; i++) {
            idle();
        }
        String counted = days.getText().toString();
        assertTrue(counted, counted.contains("401"));

        SettingActivity settings = openSettings(main);
        assertFalse(settings.getBinding().switchTime.isChecked());
        settings.getBinding().buttonSync.performClick();
        idle();
        // The prefs file "lovedays" in mode 0 (private) is where the toggle stores from_zero.
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("from_zero", false));
        assertTrue(settings.getBinding().switchTime.isChecked());
        // The same TextView is read again, so this proves the events tab updates live while
        // settings is open.
        assertTrue(days.getText().toString(), days.getText().toString().contains("400"));

        settings.getBinding().button6.performClick();
        idle();
        assertTrue(app.getSharedPreferences("lovedays", 0).getBoolean("format_time", false));
        assertTrue(settings.getBinding().switchType.isChecked());
        // format_time switches to another display format, so the plain "400" no longer appears.
        assertFalse(days.getText().toString(), days.getText().toString().contains("400"));
    }

    /** Unpaid: the billing bar says so and the subscribe row shows; a paid user (set here, by the test) loses the row. */
    @Test
    public void billingBarAndSubscribeRowFollowTheVipState() throws Exception {
        SettingActivity settings = openSettings(main());
        View bar = settings.findViewById(R.id.billing_status_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(settings.getString(R.string.billing_setting_status_bar_purchased_no),
                ((TextView) settings.findViewById(R.id.billing_status_text)).getText().toString());
        assertEquals(View.VISIBLE, settings.getBinding().primaryItem.getVisibility());
        // BillingManager.INSTANCE is process-wide; finally sets both values back to 0 so later
        // tests see an unpaid state even if an assertion fails here.
        try {
            // Connection state is set to 1 first, which the screen appears to need before it acts
            // on the VIP value.
            BillingManager.INSTANCE.setConnectionState(1);
            BillingManager.INSTANCE.getVipStatus().setValue(1);
            idle();
            assertEquals(View.GONE, settings.getBinding().primaryItem.getVisibility());
            assertEquals(View.VISIBLE, settings.findViewById(R.id.purchased_label).getVisibility());
            assertEquals(View.GONE, settings.findViewById(R.id.billing_status_text).getVisibility());
        } finally {
            BillingManager.INSTANCE.setConnectionState(0);
            BillingManager.INSTANCE.getVipStatus().setValue(0);
        }
    }

    /** The rating prompt shows on every shareCommentInterval-th return from the share chooser. */
    @Test
    public void ratingPromptFollowsTheShareInterval() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        SettingActivity settings = openSettings(main());
        // With interval 2 the prompt is expected on the second return from the chooser but not the
        // first.
        app.config.setShareCommentInterval(2);
        // The dialog already showing before the loop, if any, is kept so that a leftover dialog is
        // not mistaken for a new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 1; i <= 2; i++) {
            Intent chooser = click(settings, settings.getBinding().button4);
            // Simulates the user coming back from the share chooser; the result code is CANCELED
            // because the chooser returns no data.
            shadowOf(settings).receiveResult(chooser, Activity.RESULT_CANCELED, null);
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (i == 1) {
                assertTrue(latest == before || latest == null);
            } else {
                assertNotNull(latest);
                assertTrue(latest != before && latest.isShowing());
            }
        }
    }

    /** Feedback: empty content can't be sent; the POST goes as JSON with the LeanCloud headers to the feedbackUrl setting. */
    @Test
    public void feedbackPostsJsonToTheConfiguredEndpoint() throws Exception {
        // A local HTTP server records every request, so the feedback endpoint can be pointed at it
        // through config.
        FeedbackServer server = new FeedbackServer(0);
        try {
            App app = ApplicationProvider.getApplicationContext();
            // The URL, id and key are set before settings opens, so the feedback screen reads the
            // test values.
            app.config.setFeedbackUrl(server.url());
            app.config.setFeedbackUrlId("app-id");
            app.config.setFeedbackUrlKey("app-key");
            SettingActivity settings = openSettings(main());
            Intent intent = click(settings, settings.getBinding().buttonBackup);
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
            View submit = feedback.findViewById(R.id.btnSubmit);
            // Submit starts disabled and follows whether the content field is empty, both ways.
            assertFalse(submit.isEnabled());
            ((TextView) feedback.findViewById(R.id.etContent)).setText("Love it");
            assertTrue(submit.isEnabled());
            ((TextView) feedback.findViewById(R.id.etContent)).setText("");
            assertFalse(submit.isEnabled());
            ((TextView) feedback.findViewById(R.id.etContent)).setText("Love it");
            ((TextView) feedback.findViewById(R.id.etEmail)).setText("us@example.com");
            submit.performClick();
            // The POST runs off the main thread; the screen finishes once it completes, so the
            // loop idles until then or 100 rounds.
            for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
                idle();
            }
            assertTrue(feedback.isFinishing());
            // Exactly one request must arrive, so a repeated send would fail here.
            assertEquals(1, server.received().size());
            FeedbackServer.Received post = server.received().get(0);
            assertEquals("/1.1/classes/Feedback", post.path);
            // The id and key settings go out as the x-lc-id and x-lc-key headers.
            assertEquals("app-id", post.headers.get("x-lc-id"));
            assertEquals("app-key", post.headers.get("x-lc-key"));
            assertTrue(post.headers.get("content-type").startsWith("application/json"));
            JSONObject body = new JSONObject(post.body);
            assertEquals("Love it", body.getString("content"));
            assertEquals("us@example.com", body.getString("email"));
            assertEquals("LoveDays", body.getString("app"));
            assertEquals("com.rallevex.lovedays", body.getString("packageName"));
        } finally {
            server.stop();
        }
    }

    /** The policy viewer loads the row's URL in its WebView, JavaScript on, the language as user agent. */
    @Test
    public void policyViewerLoadsTheRowsUrl() throws Exception {
        SettingActivity settings = openSettings(main());
        Intent intent = click(settings, settings.getBinding().button2);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        WebView web = policy.binding.webView;
        // button2 is the security policy row, so the WebView's last loaded URL must match that
        // row's string and the bar title must match the matching title string.
        assertEquals(settings.getString(R.string.setting_item_setting_security_agree_url), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The user agent string is replaced entirely by the default locale's language code.
        assertEquals(java.util.Locale.getDefault().getLanguage(), web.getSettings().getUserAgentString());
        assertEquals(settings.getString(R.string.setting_item_setting_security_agree_title), policy.getSupportActionBar().getTitle());
    }

    /** About shows the about page (AboutFragment) with the version. */
    @Test
    public void aboutShowsTheAboutPage() throws Exception {
        SettingActivity settings = openSettings(main());
        Intent intent = click(settings, settings.getBinding().secondaryItem);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        idle();
        // The version text is read after idle(), since the about content is filled in after setup.
        assertEquals("v1.2.17", ((TextView) about.findViewById(R.id.about_text)).getText().toString());
    }
}
