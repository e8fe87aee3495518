/*
 * Wraps bitmap allocation and recycling, and feeds a MediaMetadataRetriever from a
 * ParcelFileDescriptor. It also handles Play Billing connection callbacks, which write
 * BillingManager's shared readiness flags. After a successful setup, those callbacks start a
 * single purchase restore on BillingManager's coroutine scope.
 */
package app.util2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import billing.BillingManager;

import app.pool.Resetter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ResourceBridge implements
        Resetter,
        BillingClientStateListener {
    public ResourceBridge(int kind) {}

    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void onReady() {
    }

    public void onError(int what) {
    }

    /**
     * Allocates a new bitmap of the given size and config, just as createBitmap does.
     */
    public Bitmap createScaledBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * The descriptor must be a ParcelFileDescriptor, such as one from MediaStoreSource.open, or
     * the cast throws.
     */
    public void setDataSourceFromFd(MediaMetadataRetriever mmr, Object descriptor) {
        mmr.setDataSource(((ParcelFileDescriptor) (descriptor)).getFileDescriptor());
    }

    public void recycleBitmap(android.graphics.Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("GooglePlayClient", "onBillingServiceDisconnected");
        BillingManager manager = BillingManager.INSTANCE;
        // Marks billing as not ready once the service connection drops.
        BillingManager.billingReady.postValue(Boolean.FALSE);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("GooglePlayClient", "connect " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        BillingManager manager = BillingManager.INSTANCE;
        // billingReadyLive is set false on every setup result; only response code 0 also sets
        // billingReady true.
        BillingManager.billingReadyLive.postValue(Boolean.FALSE);
        if (billingResult.getResponseCode() == 0) {
            BillingManager.billingReady.postValue(Boolean.TRUE);
            // The restore job is started only once
            if (!BillingManager.isRestoring) {
                // The flag is set before the launch, so a repeated setup callback cannot start a
                // second queryPurchases job.
                BillingManager.isRestoring = true;
                BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> manager.queryPurchases(continuation));
            }
        }
    }

    @Override
    public void reset(Object val) {
    }
}
