/*
 * Abstract banner contract: loading bound to a LifecycleOwner with success and failure callbacks,
 * attaching and detaching the view with show and close listeners, and release.
 */
package ads.flow;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BannerLoader2 {

    public abstract void loadBanner(LifecycleOwner lifecycleOwner,
                                    Function1 succeed,
                                    Function1 failed);


    public abstract void attachBannerView(Function0 onShowListener);

    public abstract void detachBannerView(Function0 onCloseListener);

    public abstract void release();
}
