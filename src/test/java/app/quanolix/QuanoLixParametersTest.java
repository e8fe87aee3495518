/*
 * Robolectric tests of the parameter object QuanoLix: one fills it from stored preferences, and
 * the rest run QuanoLixDecoder on plain JSON with a fixed channel and a version, so channel and
 * version override keys can be traced. The decoder sets the static QuanoLix.platform, so each test
 * puts it back afterwards.
 */
package app.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.rallevex.lovedays.ad.QuanoLix;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.Unit;

/** Remote parameters: the "adsParameter" cache read at start, and the plain-JSON decode. */
@RunWith(RobolectricTestRunner.class)
public class QuanoLixParametersTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void resetPlatform() {
        // plainJsonFillsFields leaves the static platform at 5; resetting it keeps that value from
        // reaching later tests.
        QuanoLix.platform = 1;
    }

    private QuanoLix decode(String json, String version) {
        // The decoder returns its result through a callback, so a one-slot array carries it out of
        // the lambda; the assertion below holds only if the callback ran before decodeAndLoad
        // returned.
        QuanoLix[] out = new QuanoLix[1];
        QuanoLixDecoder.INSTANCE.decodeAndLoad("", json, QuanoLix.class, Collections.emptyList(), context,
                "huawei", version, holder -> {
                    out[0] = (QuanoLix) holder;
                    return Unit.INSTANCE;
                });
        assertNotNull(out[0]);
        return out[0];
    }

    @Test
    public void startLoadsStoredParametersAndKeepsDefaultsForMissingKeys() {
        context.getSharedPreferences("adsParameter", Context.MODE_PRIVATE).edit()
                .putInt("resumeInterstitialInterval", 5)
                .putBoolean("enableCsjAd", true)
                .putString("feedbackUrlId", "id-1")
                .putInt("platform", 3)
                .commit();
        QuanoLix config = new QuanoLix();
        // Keys found in the preferences replace the defaults and absent keys keep them: launch
        // interval 1, empty feedback URL and discount 0.
        config.loadFromSharePreferencesIfNeed(context);
        assertEquals(5, config.getResumeInterstitialInterval());
        assertTrue(config.getEnableCsjAd());
        assertEquals("id-1", config.getFeedbackUrlId());
        assertEquals(3, config.platform(context));
        assertEquals(1, config.getLaunchInterstitialInterval());
        assertEquals("", config.getFeedbackUrl());
        assertEquals(0, config.getVipDiscount());
    }

    @Test
    public void plainJsonFillsFields() {
        // The ad flag given as 1 reads as true, the string "12.00" stays a string, an unknown key
        // does not stop the decode, and platform goes to the static field;
        // resumeInterstitialInterval, absent here, stays at 1.
        QuanoLix config = decode("{\"saveEventInterstitialInterval\":3,\"enableCsjAd\":1,\"vipDiscount\":60,"
                + "\"defaultVipItem\":\"12.00\",\"platform\":5,\"unknown\":7}", "1.2.17");
        assertEquals(3, config.getSaveEventInterstitialInterval());
        assertTrue(config.getEnableCsjAd());
        assertEquals(60, config.getVipDiscount());
        assertEquals("12.00", config.getDefaultVipItem());
        assertEquals(5, QuanoLix.platform);
        assertEquals(1, config.getResumeInterstitialInterval());
    }

    @Test
    public void versionFilterKeysOverride() {
        // Launch interval: the base 2 is replaced by 4 from the p- key of the decode's channel,
        // while another channel's p- key (8) is not used. Save note: the base 2 becomes 7 from the
        // channel-and-version key, whose value is a JSON string. Share comment 9 comes from the
        // channel's part inside the p-cv key of this version.
        QuanoLix config = decode("{\"launchInterstitialInterval\":2,\"saveNoteInterstitialInterval\":2,"
                + "\"p-huawei\":{\"launchInterstitialInterval\":4},"
                + "\"p-huawei-v1.2.17\":\"{\\\"saveNoteInterstitialInterval\\\":7}\","
                + "\"p-vivo\":{\"launchInterstitialInterval\":8},"
                + "\"p-cv1.2.17\":{\"huawei\":{\"shareCommentInterval\":9}}}", "1.2.17");
        assertEquals(4, config.getLaunchInterstitialInterval());
        assertEquals(7, config.getSaveNoteInterstitialInterval());
        assertEquals(9, config.getShareCommentInterval());
    }

    @Test
    public void reviewVersionKeepsDefaults() {
        // When the escaped key's value equals the decode's version, the resume interval stays at 1
        // and the ad flag at false; decoding the same JSON as 1.2.18 applies the 9.
        String json = "{\"\u5ba1\u6838\u7248\u672c\":\"1.2.17\",\"resumeInterstitialInterval\":9,\"enableCsjAd\":1}";
        QuanoLix review = decode(json, "1.2.17");
        assertEquals(1, review.getResumeInterstitialInterval());
        assertFalse(review.getEnableCsjAd());
        assertEquals(9, decode(json, "1.2.18").getResumeInterstitialInterval());
    }
}
