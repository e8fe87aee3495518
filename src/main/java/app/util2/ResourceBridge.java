package app.util2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import billing.BillingManager;
import billing.RestorePurchasesJob;

import app.text.regex.StringUtils;

import oss.CipherSuiteInfo;

import java.util.LinkedHashMap;

import pool.BitmapStore;
import pool.FactoryOptions;
import pool.LruPool;
import pool.PoolFactory;

import video.RetrieverSource;

import resource.Releaser;

import listener.ResourceListener;

/**
 * Every interface method here is self-contained; the constructor ignores kind, so all instances
 * behave the same.
 */
public class ResourceBridge implements
        RetrieverSource,
        ResourceListener,
        BitmapStore, Releaser,
        BillingClientStateListener {
    public ResourceBridge(int kind) {}

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public PoolFactory createFactory(FactoryOptions options) {
        // The options are ignored; every call returns a new pool.
        return new LruPool(0);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onError(int what) {
    }

    @Override
    public Bitmap createScaledBitmap(int width, int height, Bitmap.Config config) {
        // No source bitmap is taken; this allocates a new width by height bitmap, same as
        // createBitmap.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void setDataSourceFromFd(MediaMetadataRetriever mmr, Object descriptor) {
        // The descriptor must be a ParcelFileDescriptor, such as one from
        // MediaStoreSource.openFile; any other type throws ClassCastException.
        mmr.setDataSource(((ParcelFileDescriptor) (descriptor)).getFileDescriptor());
    }

    /**
     * Creates a cipher suite for the given Java name and caches it under that name.
     */
    public static final CipherSuiteInfo register(app.util2.ResourceBridge bridge, String javaName) {
        CipherSuiteInfo suite = new CipherSuiteInfo(javaName);
        // Overwrites any suite already cached under the same name.
        CipherSuiteInfo.cache.put(javaName, suite);
        return suite;
    }

    /**
     * Returns the cached cipher suite for a Java name, reusing the entry stored under
     * its TLS_/SSL_ alias if there is one, and caches the result under the given name.
     */
    public synchronized CipherSuiteInfo cipherSuiteFor(String javaName) {
        LinkedHashMap cache = CipherSuiteInfo.cache;
        CipherSuiteInfo suite = (CipherSuiteInfo) cache.get(javaName);
        if (suite == null) {
            String alternateName;
            // Swaps the 4-character prefix to find the alias, e.g. TLS_X looks up SSL_X and SSL_X
            // looks up TLS_X.
            if (StringUtils.startsWith(javaName, "TLS_", false)) {
                String rest = javaName.substring(4);
                alternateName = "SSL_".concat(rest);
            } else if (StringUtils.startsWith(javaName, "SSL_", false)) {
                String rest = javaName.substring(4);
                alternateName = "TLS_".concat(rest);
            } else {
                // Without a prefix the alias lookup repeats the same miss, so a new suite is
                // created.
                alternateName = javaName;
            }

            suite = (CipherSuiteInfo) cache.get(alternateName);
            if (suite == null) {
                suite = new CipherSuiteInfo(javaName);
            }

            // Cache under the requested name as well, so the next call hits the first lookup; an
            // alias hit shares the alias's instance.
            cache.put(javaName, suite);
        }

        return suite;
    }

    @Override
    public void recycleBitmap(android.graphics.Bitmap bitmap) {
        // The bitmap must not be drawn or reused after this.
        bitmap.recycle();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("GooglePlayClient", "onBillingServiceDisconnected");
        BillingManager manager = BillingManager.INSTANCE;
        // postValue is asynchronous and can be called from a non-main thread.
        BillingManager.billingReady.postValue(Boolean.FALSE);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("GooglePlayClient", "connect " + billingResult.a + " " + billingResult.b);
        BillingManager manager = BillingManager.INSTANCE;
        BillingManager.billingReadyLive.postValue(Boolean.FALSE);
        if (billingResult.a == 0) {
            BillingManager.billingReady.postValue(Boolean.TRUE);
            // The restore job is started only once
            if (!BillingManager.isRestoring) {
                // Set before the job starts, so a later setup callback cannot start a second one.
                BillingManager.isRestoring = true;
                RestorePurchasesJob job = new RestorePurchasesJob(null);
                com.bumptech.glide.d_2.v(BillingManager.scope, null, 0, job, 3);
            }
        }
    }

    @Override
    public void releaseResource(Object val) {
    }
}
