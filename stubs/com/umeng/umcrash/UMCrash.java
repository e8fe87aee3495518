package com.umeng.umcrash;

import android.util.Log;

/**
 * Stand-in for Umeng's crash reporter (not served by any registry here): custom logs go to the
 * local log.
 */
public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable error, String type) {
        Log.e("UMCrash", type, error);
    }
}
