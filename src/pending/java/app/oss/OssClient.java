/*
 * Builds one HTTP client per instance at construction. Redirects and connection-failure retries
 * are off, and certificates are judged against the endpoint host. A non-null ClientConfig adds a
 * dispatcher limited to five concurrent requests and 60-second connect, read and write timeouts;
 * otherwise the builder's defaults remain.
 */
package app.oss;

import android.content.Context;

import conf.ClientConfig;

import defaults.ClientDefaults;

import http.HttpClient;
import http.HttpClientBuilder;
import http.RequestDispatcher;

import httputil.Durations;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import options.ClientOptions;
import options.DefaultClientOptions;

import app.util3.Intrinsics;

public final class OssClient {

    public OssClient(Context context, URI endpoint, ClientConfig ossConfig) {
        DefaultClientOptions config = ClientDefaults.options;
        this.retryCount = 2;
        this.context = context;
        this.endpoint = endpoint;
        this.config = config;
        this.listener = ossConfig;
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.followRedirects = false;
        builder.followSslRedirects = false;
        builder.retryOnConnectionFailure = false;
        EndpointHostnameVerifier verifier = new EndpointHostnameVerifier(endpoint);
        // When the verifier differs from the builder's current one, the cached routes are dropped
        // before it is replaced.
        if (!Intrinsics.areEqual(verifier, builder.hostnameVerifier)) {
            builder.routeCache = null;
        }
        builder.hostnameVerifier = verifier;

        // request limit and timeouts are only applied when a config is given
        if (Objects.nonNull(ossConfig)) {
            RequestDispatcher connectionPool = new RequestDispatcher();
            // The limit is written while holding the dispatcher's monitor.
            synchronized (connectionPool) {
                connectionPool.maxRequests = 5;
            }
            connectionPool.promoteAndExecute();
            builder.dispatcher = connectionPool;
            this.retryCount = 2;
            // 60000 ms, that is 60 seconds, is validated once per timeout by checkDuration.
            long millis = (long) 60000;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            builder.connectTimeout = Durations.checkDuration(millis, unit);
            builder.readTimeout = Durations.checkDuration(millis, unit);
            builder.writeTimeout = Durations.checkDuration(millis, unit);
        }

        client = new HttpClient(builder);
    }

    public final Context context;
    public final HttpClient client;
    /**
     * Volatile so a replaced endpoint is seen by other threads without locking.
     */
    public volatile URI endpoint;
    public final ClientOptions config;
    public final ClientConfig listener;
    /**
     * Shared by every OssClient; its threads come from PoolThreadFactory kind 1.
     */
    public static final ExecutorService workerExecutor = Executors.newFixedThreadPool(5, new PoolThreadFactory(1));
    public int retryCount;
}
