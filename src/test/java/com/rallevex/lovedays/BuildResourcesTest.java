package com.rallevex.lovedays;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources (aapt output target/app.ap_ and the generated R) reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void appNameResolves() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Love Days", context.getString(R.string.app_name));
    }
}
