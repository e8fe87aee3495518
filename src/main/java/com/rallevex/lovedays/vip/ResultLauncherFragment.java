/*
 * A Fragment that registers a StartActivityForResult launcher as it is built, with a
 * SharedCallbacks instance tied to this fragment as the result callback.
 */
package com.rallevex.lovedays.vip;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ResultLauncherFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Set from outside; nothing in this class reads it.
     */
    public Function0 resultHandler;

    public ResultLauncherFragment() {
        // Registration happens in the constructor because a fragment must register result
        // callbacks before it is created.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new androidx.constraintlayout.core.state.SharedCallbacks(this, 8)
        );

        this.launcher = registerForActivityResult;
    }


}
