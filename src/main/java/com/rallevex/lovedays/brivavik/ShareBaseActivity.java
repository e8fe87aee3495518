/*
 * Holds the shared share and save logic for activities that show a card image. adjustCardScale
 * fits the card on screen. shareImage writes the card once to a cached JPEG on the IO dispatcher
 * and then opens a send chooser with a FileProvider uri. saveViewToGallery runs its save job on
 * the IO dispatcher. requestPermissionAndRun asks for PermissionUtilsFragment's required
 * permissions and passes the card to a callback. The jobs run in a main-dispatcher scope owned by
 * the activity.
 */
package com.rallevex.lovedays.brivavik;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.rallevex.lovedays.ui.activity.BaseActivity;
import com.rallevex.utils.permission.PermissionUtilsFragment;

import app.brivavik.callback.SaveViewToFileJob;
import app.brivavik.callback.SaveViewToGalleryJob;
import app.brivavik.callback.ViewActionCallback;

import app.permission.PermissionRequester;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.Arrays;

public class ShareBaseActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public File cacheFile;
    /**
     * Coroutines launched here start from the main dispatcher, and each job below switches to IO
     * explicitly.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    // Shrinks the card so that 156dp of the screen height stay free and moves it up to match
    public final void adjustCardScale(CardView card) {
        int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        // Example: with 2000 px height and density 2.0, offset = (int)(312 + 0.5) = 312 px. The
        // scale is then (2000 - 312) / 2000 = 0.844.
        int offset = (int) (156.0F * this.getResources().getDisplayMetrics().density + 0.5F);
        float scale = (float) (heightPixels - offset) / heightPixels;
        card.setScaleX(scale);
        card.setScaleY(scale);
        // Continuing the example: -312 / 2 = -156 in integer division, plus (int)(40 + 0.5) = 40,
        // gives a translation of -116 px. That is half the offset upward, moved back down by 20dp.
        card.setTranslationY((float) (-offset / 2) + (float) ((int) (20.0F * this.getResources().getDisplayMetrics().density + 0.5F)));
    }

    public final void requestPermissionAndRun(CardView card) {
        PermissionRequester requester = new PermissionRequester();
        String title = this.getString(2131952141);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = this.getString(2131952140);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String[] permissions = PermissionUtilsFragment.requiredPermissions;
        // A copy of the shared permissions array is passed, so the requester never holds the
        // static array itself.
        requester.requestFromActivity(this, title, message, Arrays.copyOf(permissions, permissions.length), new ViewActionCallback(this, card, 1));
    }

    public final void shareImage(CardView card) {
        // The cache file is created and written only on the first share, and the chooser then
        // opens once it is written. Later shares reuse it.
        Job written = null;
        if (this.cacheFile == null) {
            this.cacheFile = new File(this.getCacheDir(), "share_cache.jpg");
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            SaveViewToFileJob job = new SaveViewToFileJob(this, card);
            // The cache file is assigned before the write finishes, which is why the chooser waits
            // on this job below.
            written = BuildersKt.launch(this.scope, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
        }

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpeg");
        StringBuilder builder = new StringBuilder();
        builder.append(this.getApplicationContext().getPackageName());
        builder.append(".fileprovider");
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile only
        // accepts it if a provider with exactly that authority is declared.
        String authority = builder.toString();
        File file = this.cacheFile;
        Intrinsics.checkNotNull(file);
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, authority, file));
        Intent chooser = Intent.createChooser(intent, this.getString(2131952203));
        if (written == null) {
            this.startActivity(chooser);
        } else {
            // The completion handler may run on a background thread, so the chooser is posted to
            // the UI thread. It fires whether the write succeeded, failed or was cancelled,
            // because cause is not checked.
            written.invokeOnCompletion(cause -> {
                this.runOnUiThread(() -> this.startActivity(chooser));
                return Unit.INSTANCE;
            });
        }
    }

    public final void saveViewToGallery(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each call starts a new save job. Calls are not deduplicated, unlike shareImage's cache.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        SaveViewToGalleryJob job = new SaveViewToGalleryJob(this, view);
        BuildersKt.launch(this.scope, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
    }
}
