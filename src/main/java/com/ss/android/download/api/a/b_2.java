/*
 * Requests Android runtime permissions and relays the outcome. The request method stores its
 * callback in field a. The result method later reports to that callback, calling a(String) with
 * the first permission's name on denial or a() on grant. Below API 23 the callback is told of a
 * grant at once.
 */
package com.ss.android.download.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.i_2;
import com.ss.android.download.api.config.t_2;

public class b_2 implements i_2 {
    private t_2 a;

    @Override
    public void a(@NonNull Activity activity, @NonNull String[] permissions, t_2 callback) {
        if (Build.VERSION.SDK_INT >= 23) {
            this.a = callback;
            // Request code 0 is fixed, and the result method ignores requestCode, so a result is
            // reported to whichever callback was stored last.
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 0);
        } else {
            if (callback != null) {
                callback.a();
            }
        }
    }

    @Override
    public boolean a(@Nullable Context context, @NonNull String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Only the result of the first requested permission is reported.
    @Override
    public void a(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && this.a != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                this.a.a(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.a.a();
            }
        }
    }
}
