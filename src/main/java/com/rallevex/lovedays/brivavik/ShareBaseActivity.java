package com.rallevex.lovedays.brivavik;

import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import b6.i_2;

import com.rallevex.lovedays.ui.activity.BaseActivity;
import com.rallevex.utils.permission.PermissionUtilsFragment;

import i6.a_2;

import app.brivavik.callback.SaveViewToFileJob;
import app.brivavik.callback.SaveViewToGalleryJob;
import app.brivavik.callback.ViewActionCallback;

import app.permission.PermissionRequester;

import app.util3.f0_2;
import app.util3.x_2;

import reflection.d_2;

import y6.c_2;

import java.io.File;
import java.util.Arrays;

public class ShareBaseActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public File cacheFile;
    public final d_2 scope = a_2.b(i_2.b);

    // Shrinks the card so that 156dp of the screen height stay free and moves it up to match
    public final void adjustCardScale(CardView card) {
        int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        int offset = (int) (156.0F * this.getResources().getDisplayMetrics().density + 0.5F);
        float scale = (float) (heightPixels - offset) / heightPixels;
        card.setScaleX(scale);
        card.setScaleY(scale);
        // -offset / 2 is integer division, so an odd offset loses half a pixel.
        card.setTranslationY((float) (-offset / 2) + (float) ((int) (20.0F * this.getResources().getDisplayMetrics().density + 0.5F)));
    }

    /**
     * The card is passed to the callback that runs once the permissions are granted.
     */
    public final void requestPermissionAndRun(CardView card) {
        PermissionRequester requester = new PermissionRequester();
        String title = this.getString(2131952141);
        x_2.k(title, "getString(...)");
        String message = this.getString(2131952140);
        x_2.k(message, "getString(...)");
        String[] permissions = PermissionUtilsFragment.requiredPermissions;
        requester.requestFromActivity(this, title, message, Arrays.copyOf(permissions, permissions.length), new ViewActionCallback(this, card, 1));
    }

    public final void shareImage(CardView card) {
        // The cache file is created and written only on the first share. Later shares reuse it.
        if (this.cacheFile == null) {
            this.cacheFile = new File(this.getCacheDir(), "share_cache.jpg");
            c_2 dispatcher = f0_2.b;
            SaveViewToFileJob job = new SaveViewToFileJob(this, card, null);
            com.bumptech.glide.d_2.v(this.scope, dispatcher, 0, job, 2);
        }

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpeg");
        StringBuilder builder = new StringBuilder();
        builder.append(this.getApplicationContext().getPackageName());
        builder.append(".fileprovider");
        // The authority is the package name plus ".fileprovider" and must match the declared
        // FileProvider.
        String authority = builder.toString();
        File file = this.cacheFile;
        x_2.j(file);
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, authority, file));
        this.startActivity(Intent.createChooser(intent, this.getString(2131952203)));
    }

    /**
     * The save runs on the given dispatcher inside this activity's scope.
     */
    public final void saveViewToGallery(View view) {
        x_2.l(view, "view");
        c_2 dispatcher = f0_2.b;
        SaveViewToGalleryJob job = new SaveViewToGalleryJob(this, view, null);
        com.bumptech.glide.d_2.v(this.scope, dispatcher, 0, job, 2);
    }
}
