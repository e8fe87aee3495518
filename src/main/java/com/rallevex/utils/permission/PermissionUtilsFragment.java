/*
 * Requests a set of runtime permissions through the Activity Result API and sorts the outcome into
 * three callback paths. The static block runs once per process and picks the notification
 * permission and the media read permissions that fit the running SDK level. The constructor
 * registers permissionLauncher with this fragment as its result handler, so a caller sets
 * callbacks and then launches the request. onActivityResult later reads the granted map and calls
 * at most one of onAllGranted, onPermissionDenied or onRationaleNeeded, and only when callbacks
 * and that function are both non-null.
 */
package com.rallevex.utils.permission;

import android.Manifest;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import callback.PermissionCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PermissionUtilsFragment extends Fragment implements ActivityResultCallback<Map<String, Boolean>> {

    public static final String postNotificationPermission;
    public static final String[] requiredPermissions;

    static {
        int i = Build.VERSION.SDK_INT;

        if (i < 33) {
            //Android 13 以下不需要申请通知权限
            postNotificationPermission = "";
        } else {
            postNotificationPermission = android.Manifest.permission.POST_NOTIFICATIONS;
        }

        String[] mediaPermissions;
        // An SDK below 33 asks for the two legacy storage permissions.
        if (i < 33) {
            mediaPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        } else if (34 > i) {
            // This branch is reached only at SDK 33 exactly, since the first branch took
            // everything below 33, and gives two entries: image and video read.
            mediaPermissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            // SDK 34 and above also adds READ_MEDIA_VISUAL_USER_SELECTED, giving three entries.
            mediaPermissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            };
        }

        if (i >= 33) {
            String[] list = new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO
            };
            // the combined array is built but not stored
            String[] withAudio = Arrays.copyOf(mediaPermissions, mediaPermissions.length + 1);
            System.arraycopy(list, 0, withAudio, mediaPermissions.length, 1);
        }

        requiredPermissions = mediaPermissions;

    }

    /**
     * The launcher is registered in the constructor because the Activity Result API requires
     * registration before the fragment is created. Launching it with a String[] delivers the
     * result map to onActivityResult below.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * This field is optional. It and each of its function fields are null-checked before use, so
     * an unset callback just drops that outcome.
     */
    public PermissionCallbacks callbacks;

    public PermissionUtilsFragment() {
        super();
        ActivityResultContracts.RequestMultiplePermissions requestMultiplePermissions
                = new ActivityResultContracts.RequestMultiplePermissions();
        ActivityResultLauncher<String[]> result = registerForActivityResult(requestMultiplePermissions, this);
        permissionLauncher = result;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // Collects every permission whose granted flag is false. The map's keys are the requested
        // permissions.
        ArrayList<String> deniedPermissions = new ArrayList();
        //获取未允许的权限
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            Boolean value = entry.getValue();
            String key = entry.getKey();
            if (!value) {
                deniedPermissions.add(key);
            }
        }
        //如果未允许的权限列表为空，则代表全部允许
        boolean isAllGranted = deniedPermissions.isEmpty();
        // An empty result map also lands here, so a request that yields no entries is reported as
        // all granted, with false passed to onAllGranted.
        if (isAllGranted) {
            final PermissionUtilsFragment permissionUtilsFragment = this;
            PermissionCallbacks callbacks = permissionUtilsFragment.callbacks;
            if (callbacks != null) {
                Function1 onAllGranted = callbacks.onAllGranted;
                if (onAllGranted != null) {
                    onAllGranted.invoke(false);
                }
            }
        } else {
            // Denied permissions are split by shouldShowRequestPermissionRationale. If at least
            // one has rationale true, only that list goes to onPermissionDenied and the others are
            // not reported. Only when none do does the whole denied list go to onRationaleNeeded.
            // Example: A denied with rationale true and B denied with rationale false yields
            // onPermissionDenied([A]).
            ArrayList<String> showRationalePermissions = new ArrayList();
            ArrayList<String> rejectedPermissions = new ArrayList();
            for (String deniedPermission : deniedPermissions) {
                if (this.shouldShowRequestPermissionRationale(deniedPermission)) {
                    showRationalePermissions.add(deniedPermission);
                } else {
                    rejectedPermissions.add(deniedPermission);
                }
            }
            //False表示权限被拒绝并且用户不再询问（用户选择了“不再询问”选项）
            if (!showRationalePermissions.isEmpty()) {
                PermissionCallbacks callbacks = this.callbacks;
                if (callbacks != null) {
                    Function1 onPermissionDenied = callbacks.onPermissionDenied;
                    if (onPermissionDenied != null) {
                        // The list becomes a String[], which is passed as the single argument to
                        // the callback.
                        Object[] array = showRationalePermissions.toArray(new String[0]);
                        onPermissionDenied.invoke(array);
                    }
                }
            } else {
                PermissionCallbacks callbacks = this.callbacks;
                if (callbacks != null) {
                    Function1 onRationaleNeeded = callbacks.onRationaleNeeded;
                    if (onRationaleNeeded != null) {
                        Object[] array = rejectedPermissions.toArray(new String[0]);
                        onRationaleNeeded.invoke(array);
                    }
                }
            }
        }
    }
}
