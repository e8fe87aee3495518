/*
 * Shared base for the app's activities. On create it asks AdManager to load a banner, passing
 * whether this is the album activity and two BannerActionListener instances bound to this
 * activity. It reports resume and pause to MobclickAgent. Subclasses may override insertBanner and
 * removeBanner, which do nothing here, and use setButtonIcon to put an icon on a MaterialButton or
 * an AppCompatImageView.
 */
package com.rallevex.lovedays.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.lovedays.album.AFileActivity;
import com.umeng.analytics.MobclickAgent;

import banner.BannerActionListener;

import ads.flow.AdManager;

public abstract class BaseActivity extends AppCompatActivity {
    public boolean isAlbumActivity() {
        return this instanceof AFileActivity;
    }

    public void insertBanner(View banner) {
    }

    public void removeBanner(View banner) {
    }

    /**
     * A view of neither type is left unchanged.
     */
    public final void setButtonIcon(int iconRes, View view) {
        if (view instanceof MaterialButton) {
            ((MaterialButton) view).setIcon(AppCompatResources.getDrawable(this, iconRes));
        }

        if (view instanceof AppCompatImageView) {
            ((AppCompatImageView) view).setImageResource(iconRes);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean silentSplash = AdManager.silentSplash;
        AdManager.loadBanner(this, this.isAlbumActivity(), new BannerActionListener(this, 0), new BannerActionListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
