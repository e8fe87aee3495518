package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's SDK set-up (not served by any registry here): it only logs the call.
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d("UMConfigure", "log " + enabled);
    }
}
