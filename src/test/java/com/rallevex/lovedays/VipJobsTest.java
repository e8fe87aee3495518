/*
 * Robolectric tests for the VIP screen and for the rules of the BillingManager.INSTANCE singleton.
 * No billing service answers, so plans appear only when a test pushes SkuDetails into the
 * manager's filtered list. The paid branch is reached by setting the connection state and VIP
 * status by hand. Because the singleton outlives each test, the @After method puts it back to
 * unpaid, with no plans and a pending sync. Screens are reached through SettingJobsTest's helpers,
 * and the main looper is idled after each step so that observers deliver.
 */
package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.diff.ValueDiffItem;
import app.vip.VipProductItem;
import billing.BillingManager;

import com.android.billingclient.api.SkuDetails;
import com.rallevex.lovedays.ui.activity.MainActivity;
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity;
import com.rallevex.lovedays.vip.VipActivity;
import com.rallevex.lovedays.vip.ResultLauncherFragment;
import com.rallevex.lovedays.vip.VipItemAdapter;
import app.vip.ResultCallbackAction;
import com.rallevex.lovedays.vip.VipSkuAdapter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** VIP: the VIP screen, billing answering unpaid, the VIP state rules. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @After
    public void unpaid() {
        // Connection state 0 and status 0 are the unpaid values that
        // vipRulesFollowTheConnectionState checks first. hasPendingSync goes back to true for the
        // next test.
        BillingManager.INSTANCE.setConnectionState(0);
        BillingManager.INSTANCE.getVipStatus().setValue(0);
        BillingManager.INSTANCE.getFilteredSkuDetails().setValue(java.util.Collections.emptyList());
        BillingManager.hasPendingSync = true;
    }

    static VipActivity open(Intent intent) throws InterruptedException {
        // setup() runs create, start and resume. The idle that follows lets posted work and
        // LiveData observers run before the caller asserts anything.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        SettingJobsTest.idle();
        return vip;
    }

    /** From the events tab header and the settings subscribe row; no store answers, so it shows no plans and stays unpaid. */
    @Test
    public void vipScreenOpensFromItsPlacesAndShowsTheUnpaidState() throws Exception {
        MainActivity main = SettingJobsTest.main();
        // The events tab header's backImage starts VipActivity. That exact intent is reused
        // further down to open the screen with the same extras.
        SettingJobsTest.eventsTab(main).backImage.performClick();
        Intent fromEvents = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), fromEvents.getComponent().getClassName());
        SettingActivity settings = SettingJobsTest.openSettings(main);
        assertEquals(VipActivity.class.getName(), SettingJobsTest.click(settings, settings.getBinding().primaryItem).getComponent().getClassName());

        VipActivity vip = open(fromEvents);
        // Twenty idle rounds let any posted billing work settle before the unpaid state is
        // checked.
        for (int i = 0; i < 20; i++) {
            SettingJobsTest.idle();
        }
        // With an empty plan list, the plan adapter is empty and the plan panel is GONE. The
        // feature list still holds five entries.
        assertEquals(0, vip.binding.skus.getAdapter().getItemCount());
        assertEquals(View.GONE, vip.binding.skuPanel.getVisibility());
        assertEquals(5, ((VipItemAdapter) vip.binding.features.getAdapter()).getCurrentList().size());
        // Purchase, restore and toolbar restore are tapped while unpaid. None of them may change
        // the unpaid status or close the screen.
        vip.binding.purchaseButton.performClick();
        vip.binding.restoreButton.performClick();
        vip.binding.toolbarRestoreButton.performClick();
        SettingJobsTest.idle();
        vip.binding.refXianoMoretv.performClick();
        // The manage-subscriptions link starts a view intent whose data is the store's
        // subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(vip).getNextStartedActivity().getDataString());
        assertFalse(BillingManager.INSTANCE.isVip());
        assertEquals(Integer.valueOf(0), BillingManager.INSTANCE.getVipStatus().getValue());
        assertFalse(vip.isFinishing());
    }

    /** Leaving with a pending sync asks first; without one, back leaves with no OK result for an unpaid user. */
    @Test
    public void leavingWithAPendingSyncAsksToConfirm() throws Exception {
        VipActivity vip = open(new Intent(ApplicationProvider.getApplicationContext(), VipActivity.class));
        // The flag is set after the screen opens, so the back tap sees a sync still pending and
        // asks instead of leaving.
        BillingManager.hasPendingSync = true;
        vip.binding.backButton.performClick();
        SettingJobsTest.idle();
        assertFalse(vip.isFinishing());
        boolean asked = false;
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            // Any DialogFragment whose dialog is showing counts as the question. Its exact type
            // isn't checked.
            asked |= f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        }
        assertTrue(asked);

        BillingManager.hasPendingSync = false;
        vip.binding.backButton.performClick();
        assertTrue(vip.isFinishing());
        // Leaving without a purchase gives RESULT_CANCELED, the result an activity has when
        // setResult isn't called with OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(vip).getResultCode());
    }

    /**
     * Builds a SkuDetails from a hand-written JSON subscription. price_amount_micros carries the
     * price in millionths, so 3_000_000 is 3.00. freeTrialPeriod uses ISO-8601, where "P7D" is
     * seven days, and an empty string means no trial.
     */
    static SkuDetails sku(String id, String price, long micros, String trial) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros
                + ",\"price_currency_code\":\"USD\",\"freeTrialPeriod\":\"" + trial + "\",\"title\":\"t\",\"description\":\"d\"}");
    }

    /** Plans come in rank order, with the pre-discount price from vipDiscount and the default plan from defaultVipItem. */
    @Test
    public void plansShowDiscountAndDefaultItem() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        // With vipDiscount 50, the old price shown is double the real one: 3.00 shows "$6.00" and
        // 20.00 shows "$40.00".
        app.config.setVipDiscount(50);
        // defaultVipItem is compared with the price text, so "$20.00" picks the year plan. After
        // ordering, that plan sits at index 1.
        app.config.setDefaultVipItem("$20.00");
        VipActivity vip = open(new Intent(app, VipActivity.class));
        // The plans are given year first, but the adapter lists month at 0 and year at 1, so its
        // order doesn't follow the input order.
        BillingManager.INSTANCE.getFilteredSkuDetails().setValue(Arrays.asList(
                sku("com.example.purchase.year", "$20.00", 20_000_000L, "P7D"),
                sku("com.example.purchase.month", "$3.00", 3_000_000L, "")));
        SettingJobsTest.idle();
        VipSkuAdapter adapter = (VipSkuAdapter) vip.binding.skus.getAdapter();
        assertEquals(2, adapter.getItemCount());
        VipProductItem month = (VipProductItem) ((ValueDiffItem) adapter.getCurrentList().get(0)).value;
        VipProductItem year = (VipProductItem) ((ValueDiffItem) adapter.getCurrentList().get(1)).value;
        // The plan's subtitle holds the product id, and its day holds the length of the trial
        // period, here 7 from "P7D".
        assertEquals("com.example.purchase.month", month.subtitle);
        assertEquals("$6.00", month.oldPrice);
        assertEquals("$40.00", year.oldPrice);
        assertEquals(7, year.day);
        assertEquals(1, adapter.selectedIndex);
        assertEquals(View.VISIBLE, vip.binding.skuPanel.getVisibility());

        RecyclerView list = vip.binding.skus;
        // measure(0, 0) passes UNSPECIFIED specs. A RecyclerView has no view holders until it is
        // measured and laid out, so findViewHolderForAdapterPosition would return null without
        // these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the month row moves selectedIndex from the default 1 to 0.
        assertEquals(0, adapter.selectedIndex);
        // No store answers: the purchase flow can't start, and the user stays unpaid.
        vip.binding.purchaseButton.performClick();
        SettingJobsTest.idle();
        assertFalse(BillingManager.INSTANCE.isVip());
        assertFalse(vip.isFinishing());
    }

    /** isVip / canUseSubscriptions / needsPurchase per connection state (0 unpaid, 1 VIP, 2 billing unavailable). */
    @Test
    public void vipRulesFollowTheConnectionState() {
        // Truth table by connection state: 0 gives not VIP, subscriptions usable, purchase needed.
        // 2 gives not VIP, not usable, purchase still needed. 1 gives VIP, not usable, nothing to
        // buy. canUseSubscriptions and needsPurchase are static, while isVip is called on the
        // instance.
        BillingManager b = BillingManager.INSTANCE;
        assertFalse(b.isVip());
        assertTrue(BillingManager.canUseSubscriptions());
        assertTrue(BillingManager.needsPurchase());
        b.setConnectionState(2);
        assertFalse(b.isVip());
        assertFalse(BillingManager.canUseSubscriptions());
        assertTrue(BillingManager.needsPurchase());
        b.setConnectionState(1);
        assertTrue(b.isVip());
        assertFalse(BillingManager.canUseSubscriptions());
        assertFalse(BillingManager.needsPurchase());
    }

    /** Paid branch (set here by the test): a purchase of the chosen plan that completes closes a closeOnPurchased screen with OK. */
    @Test
    public void completedPurchaseClosesWithOk() throws Exception {
        // The closeOnPurchased extra is the switch this test relies on: a completed purchase ends
        // the screen with OK.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VipActivity.class).putExtra("closeOnPurchased", true);
        VipActivity vip = open(intent);
        BillingManager.INSTANCE.getFilteredSkuDetails().setValue(Arrays.asList(
                sku("com.example.purchase.month", "$3.00", 3_000_000L, ""), sku("com.example.purchase.year", "$20.00", 20_000_000L, "")));
        SettingJobsTest.idle();
        vip.binding.skus.measure(0, 0);
        vip.binding.skus.layout(0, 0, 1000, 2000);
        // Position 1 is the year plan here, because the month plan is listed first.
        vip.binding.skus.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The purchase-started flag is set directly, since no purchase flow can begin without a
        // store.
        vip.setPurchaseStarted(true);
        BillingManager.INSTANCE.setConnectionState(1);
        // Connection state 1 and VIP status 1 together form the paid branch. The idle lets the
        // status observer finish the screen with RESULT_OK.
        BillingManager.INSTANCE.getVipStatus().setValue(1);
        SettingJobsTest.idle();
        assertTrue(vip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
    }

    /** A gate that sends the user to the VIP screen (ResultLauncherFragment) goes on only when it comes back OK. */
    @Test
    public void gateGoesOnOnlyAfterAnOkResult() throws Exception {
        MainActivity main = SettingJobsTest.main();
        ResultLauncherFragment launcher = new ResultLauncherFragment();
        // commitNow attaches the fragment synchronously, so its result launcher is registered
        // before launch() is called below.
        main.getSupportFragmentManager().beginTransaction().add(launcher, "vip").commitNow();
        // A one-element array lets the lambda write the result while the loop reads it.
        Boolean[] granted = {null};
        // RESULT_CANCELED runs first and must leave granted null. RESULT_OK runs next and must set
        // it to TRUE. A fresh handler is installed on each pass.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            launcher.resultHandler = new ResultCallbackAction(0, ok -> {
                granted[0] = ok;
                return kotlin.Unit.INSTANCE;
            });
            launcher.launcher.launch(new Intent(main, VipActivity.class).putExtra("closeOnPurchased", true));
            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(VipActivity.class.getName(), started.getComponent().getClassName());
            // receiveResult sends the result back through the activity's result registry to the
            // fragment's launcher, which passes it on to resultHandler.
            shadowOf(main).receiveResult(started, result, null);
            SettingJobsTest.idle();
            assertEquals(result == Activity.RESULT_OK ? Boolean.TRUE : null, granted[0]);
        }
        // After the OK result has been delivered, the fragment no longer holds a handler.
        assertEquals(null, launcher.resultHandler);
    }
}
