package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the CSJ/Pangle download SDK's permission-checker interface (not served by any
 * registry here): ask for permissions, check one, and hand on the request's result.
 */
public interface i_2 {
    void a(Activity activity, String[] permissions, t_2 callback);

    boolean a(Context context, String permission);

    void a(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
