/*
 * Handles the ad SDK's init result for CsjAdProvider. On success it marks the SDK ready and
 * creates the native-ad loader from the stored context; on failure it only logs the code and
 * message.
 */
package ads2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rallevex.ad.impl.csj.CsjAdProvider;

import kotlin.jvm.functions.Function1;
import logging.DebugFlags;
import logging.Logger;

public final class CsjInitCallback implements TTAdSdk.Callback {
    public final CsjAdProvider provider;
    public final Context context;

    public CsjInitCallback(CsjAdProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final void success() {
        provider.sdkReady = true;
        provider.adNative = TTAdSdk.getAdManager().createAdNative(context);
        Function1 infoLog = Logger.info;
        if (DebugFlags.logEnabled) {
            infoLog.invoke("CsjAdProvider : 初始化成功");
        }
    }

    @Override
    public final void fail(int code, String msg) {
        // Failure leaves sdkReady and adNative untouched, so both are set only by a successful
        // init.
        String message = "CsjAdProvider: init fail " + code + "  " + msg;
        Function1 errorLog = Logger.error;
        if (DebugFlags.logEnabled) {
            errorLog.invoke(message);
        }
    }
}
