package ads.flow;

import androidx.lifecycle.LifecycleOwner;

import app.drarinex.function.Function1;

/**
 * Banner loader; loadBanner reports its outcome through the succeed or failed callback.
 */
public abstract class BannerLoader2 {

    public abstract void loadBanner(LifecycleOwner lifecycleOwner,
                                    Function1 succeed,
                                    Function1 failed);


    public abstract void attachBannerView(BannerView bannerView);

    public abstract void detachBannerView(BannerView bannerView);

    public abstract void release();
}
