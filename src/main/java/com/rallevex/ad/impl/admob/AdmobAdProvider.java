/*
 * Ad provider that starts the Google Mobile Ads SDK when it is constructed, giving an InitListener
 * this provider and its config to receive the completion callback.
 */
package com.rallevex.ad.impl.admob;

import android.content.Context;

import androidx.annotation.NonNull;

import adinit.InitListener;

import com.google.android.gms.ads.MobileAds;
import com.rallevex.ad.AdProvider;
import com.rallevex.ad.ConfigMetaData;

public final class AdmobAdProvider extends AdProvider {
    public AdmobAdProvider(@NonNull Context context, @NonNull ConfigMetaData configMetaData) {
        super(context, configMetaData);
        MobileAds.initialize(context, new InitListener(this, configMetaData));
    }
}
