/*
 * Callback passed to AdMob's initialization: on completion it sets the given provider's sdkReady
 * flag without looking at the reported status, and it keeps the config it was built with.
 */
package adinit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rallevex.ad.AdProvider;
import com.rallevex.ad.ConfigMetaData;

/**
 * AdMob's init callback for AdmobAdProvider: marks the provider's SDK ready.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public final AdProvider provider;
    public final ConfigMetaData config;

    public InitListener(AdProvider provider, ConfigMetaData config) {
        this.provider = provider;
        this.config = config;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        provider.sdkReady = true;
    }
}
