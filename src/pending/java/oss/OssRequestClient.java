/*
 * Builds HTTP requests to one storage endpoint and sends them, and can also pack a tracked event
 * into a transport record for scheduled upload. The Context constructor sets up shared SDK state
 * when needed, then checks and parses the endpoint, and creates the credential source, HTTP engine
 * and HTTP config. executeRequest fills a RequestBuilder from that engine, submits a RequestTask
 * to the engine's executor and waits for it. The five untyped fields serve both paths. sendEvent
 * casts them to a delivery context, transport name, transformer, encoding and transport
 * components, so it needs an instance whose fields hold those types.
 */
package oss;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.constraintlayout.core.state.b_2;

import app.clock.ClockSource;

import com.android.billingclient.api.zzcm;
import com.applovin.impl.lt;
import com.google.android.gms.internal.play_billing.zzlk;

import common.ClockOffset;
import common.HeaderMap;
import common.HostChecks;

import config.FontDownloadConfig;

import core.InitTask;
import core.RequestMethod;
import core.SdkState;

import dispatch.TaskDispatcher;

import http.HttpConfig;
import http.HttpEngine;
import http.RequestBuilder;
import http.ResponseHolder;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import request.Request;
import request.Tristate;

import scheduling.EventScheduler;

import task.CallContext;
import task.RequestTask;

import text.HashUtils;

import tracking.EventPriority;
import tracking.PayloadEncoding;
import tracking.TrackedEvent;

import transport.DefaultComponents;
import transport.DeliveryContext;
import transport.DeliveryContextBuilder;
import transport.EncodedData;
import transport.EventRecord;
import transport.EventRecordBuilder;
import transport.SimpleDeliveryContext;
import transport.TransportComponents;

import util.Checks;

public final class OssRequestClient implements ClientHandler {
    /**
     * These are typed as Object so either path can use them. The Context constructor stores the
     * parsed URI, the dispatcher, the credential source, the HTTP engine and an HttpConfig here.
     */
    public Object endpoint;
    public Object settings;
    public Object credentials;
    public Object httpClient;
    public Object retryPolicy;

    /**
     * Leaves every field null. sendEvent creates one of these and fills it field by field.
     */
    public OssRequestClient(int unused) {}

    public OssRequestClient(Context context, String endpoint) {
        TaskDispatcher dispatcher = FontDownloadConfig.dispatcher;
        Context applicationContext = context.getApplicationContext();
        File cacheDir;
        // SdkState is set up again if the app context, data directory or cache directory is
        // missing, or the cache directory no longer exists on disk. The init task runs on the
        // pool's executor, so this constructor does not wait for it.
        if (SdkState.appContext == null || SdkState.dataDir == null || (cacheDir = SdkState.cacheDir) == null || !cacheDir.exists()) {
            SdkState.appContext = applicationContext.getApplicationContext();
            SdkState.dataDir = SdkState.load();
            InitTask initTask = new InitTask(0);
            SdkState.pool.executor.execute(initTask);
        }
        URI uri;
        try {
            endpoint = endpoint.trim();
            if (!endpoint.startsWith("http")) {
                endpoint = "http://".concat(endpoint);
            }
            uri = new URI(endpoint);
            this.endpoint = uri;
        } catch (URISyntaxException e) {
            // A bad endpoint surfaces as an unchecked IllegalArgumentException instead of the
            // checked URISyntaxException.
            throw new IllegalArgumentException(
                    "Endpoint must be a string like 'http://oss-cn-****.aliyuncs.com',"
                            + "or your cname like 'http://image.cnamedomain.com'!");
        }

        // If testing the host throws, isIpHost stays false and the https check below lets the
        // endpoint through.
        Boolean isIpHost = Boolean.FALSE;
        try {
            isIpHost = HostChecks.isIpAddress(uri.getHost());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An https endpoint whose host is an IP address is refused.
        if (((URI) this.endpoint).getScheme().equals("https") && isIpHost) {
            throw new IllegalArgumentException("endpoint should not be format with https://ip.");
        }
        // The HTTP engine receives the application context, the parsed endpoint and the same
        // credential source that is stored in credentials.
        this.settings = dispatcher;
        this.credentials = new CredentialSource();
        this.httpClient = new HttpEngine(context.getApplicationContext(), (URI) this.endpoint, (CredentialSource) this.credentials);
        this.retryPolicy = new HttpConfig();
    }

    @Override
    public final void executeRequest(Request request) {
        try {
            HttpEngine engine = (HttpEngine) this.httpClient;
            engine.getClass();
            RequestBuilder builder = new RequestBuilder();
            // signCheck starts as true and is settled from request.signing further down.
            boolean signCheck = true;
            builder.enabled = true;
            builder.uri = engine.endpoint;
            builder.method = RequestMethod.GET;
            builder.body = request.content;
            builder.fileName = request.fileName;

            HeaderMap headers = builder.headers;
            // A Date header is added only when none is set. The time is the device clock plus
            // ClockOffset.offset, read under the ClockOffset class lock. It is formatted with a US
            // locale and a zero-offset GMT zone, so the header text does not depend on the
            // device's language or time zone.
            if (headers.get("Date") == null) {
                String date;
                synchronized (ClockOffset.class) {
                    Date now = new Date(System.currentTimeMillis() + ClockOffset.offset);
                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    format.setTimeZone(new SimpleTimeZone(0, "GMT"));
                    date = format.format(now);
                }
                headers.put("Date", date);
            }

            // 如果Content-Type为空，则根据文件名生成
            RequestMethod method = builder.method;
            // Only POST and PUT requests get a default Content-Type.
            if (method == RequestMethod.POST || method == RequestMethod.PUT) {
                String contentType = (String) headers.get("Content-Type");
                List hostList = HostChecks.values;
                if (TextUtils.isEmpty(contentType)) {
                    String fileName = builder.fileName;
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String type;
                    // The type is looked up from the text after the last dot of the file name. For
                    // "photo.png" the lookup key is "png". A name with no dot gives lastIndexOf of
                    // -1, so the whole name is used. A null name or an unknown extension falls
                    // back to application/octet-stream.
                    if (fileName == null
                            || (type = mimeTypeMap.getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf('.') + 1))) == null) {
                        type = "application/octet-stream";
                    }
                    headers.put("Content-Type", type);
                }
            }

            boolean noProxy;
            // noProxy is computed only when the engine config asks for a proxy and the engine has
            // one. It is true when the http.proxyHost system property is empty or unset. In every
            // other case it is false.
            if (engine.config.useProxy && engine.proxy != null) {
                String hostName = System.getProperty("http.proxyHost");
                engine.config.getClass();
                noProxy = TextUtils.isEmpty(!TextUtils.isEmpty(null) ? null : hostName);
            } else {
                noProxy = false;
            }

            builder.noProxy = noProxy;
            // The timeout comes from the engine. Redirects, host verification and a per-request
            // proxy are switched off for every request.
            builder.timeout = engine.timeoutMillis;
            engine.config.getClass();
            builder.followRedirects = false;
            engine.config.getClass();
            builder.verifyHost = false;
            engine.config.getClass();
            builder.proxy = null;

            engine.config.getClass();
            String userAgent = Checks.userAgent;
            List hostList2 = HostChecks.values;
            // The User-Agent is built once and cached in Checks.userAgent. It is a fixed prefix
            // followed by "(os.name/Android release/model;build id)", with the model and build ID
            // each passed through a helper. If that bracketed text were empty, http.agent would be
            // used instead, with non-ASCII characters replaced by "?".
            if (TextUtils.isEmpty(userAgent)) {
                StringBuilder agentBuilder = new StringBuilder("aliyun-sdk-android/2.9.11");
                String osName = System.getProperty("os.name");
                String release = "/Android " + Build.VERSION.RELEASE;
                String device = com.bumptech.glide.e_2.R(Build.MODEL) + ";" + com.bumptech.glide.e_2.R(Build.ID);
                String system = "(" + osName + release + "/" + device + ")";
                Checks.userAgent = agentBuilder.append(TextUtils.isEmpty(system)
                        ? System.getProperty("http.agent").replaceAll("[^\\p{ASCII}]", "?") : system).toString();
            }
            // TextUtils.isEmpty(null) is true, so the header receives the cached agent unchanged.
            headers.put("User-Agent", TextUtils.isEmpty(null) ? Checks.userAgent : HashUtils.appendParts(new StringBuilder(), Checks.userAgent, "/null"));

            if (builder.headers.containsKey("Range")
                    || builder.params.containsKey("x-oss-process")) {
                builder.signRequest = false;
            }

            builder.bypassProxy = false;
            // bypassProxy turns true when the endpoint host ends with any configured bypass host.
            // The list entry is lowercased but the host is not, and the first match ends the loop.
            String host = engine.endpoint.getHost();
            Iterator iterator = Collections.unmodifiableList(engine.config.bypassHosts).iterator();

            while (iterator.hasNext()) {
                String bypassHost = (String) iterator.next();
                if (host.endsWith(bypassHost.toLowerCase())) {
                    builder.bypassProxy = true;
                    break;
                }
            }

            // Signing follows request.signing. YES keeps it on, while NO and NULL (unset) both
            // turn it off. The result is written back to the request as YES or NO, so anything
            // that reads it later sees a settled value.
            Enum signing = request.signing;
            if (signing != Tristate.NULL) {
                if (signing != Tristate.YES) {
                    signCheck = false;
                }
            } else {
                engine.config.getClass();
                signCheck = false;
            }
            builder.signRequest = signCheck;
            request.signing = signCheck ? Tristate.YES : Tristate.NO;

            // The call context carries the engine's credentials and proxy along with the request.
            // The task gets the builder, an empty response holder, that context and the engine's
            // retry count.
            CallContext context = new CallContext(engine.credentials, request, engine.proxy);
            context.proxyOverride = null;
            ResponseHolder holder = new ResponseHolder();
            RequestTask task = new RequestTask(builder, holder, context, engine.retries);

            // The task runs on the engine's shared static executor, and future.get() blocks this
            // thread until the task ends.
            Future future = HttpEngine.executor.submit(task);
            try {
                com.mbridge.msdk.playercommon.a_2.i(future.get());
            } catch (InterruptedException ex) {
                // An interrupted wait becomes an OssClientException, with the InterruptedException
                // attached as its cause.
                throw new OssClientException(" InterruptedException and message : " + ex.getMessage(), ex);
            } catch (ExecutionException ex) {
                // A failure inside the task is unwrapped. OssClientException and
                // OssServiceException are rethrown as they are. Any other cause is printed and
                // replaced by a new OssClientException carrying its message.
                Throwable executionException = ex.getCause();
                if (executionException instanceof OssClientException) {
                    throw (OssClientException) executionException;
                } else if (executionException instanceof OssServiceException) {
                    throw (OssServiceException) executionException;
                } else {
                    executionException.printStackTrace();
                    throw new OssClientException("Unexpected exception!" + executionException.getMessage());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an upload record for event and hands it to the scheduler. The stored delivery
     * context, transport name, transformer and encoding are each checked for null, and the first
     * missing one raises a NullPointerException that names it. They are copied into a new empty
     * instance before being read back.
     */
    public final void sendEvent(TrackedEvent event) {
        b_2 rootCtxBuilder = new b_2(9);
        TransportComponents components = (TransportComponents) this.credentials;
        OssRequestClient ossClient = new OssRequestClient(0);
        DeliveryContext transportContext = (DeliveryContext) this.endpoint;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            ossClient.endpoint = transportContext;
            ossClient.httpClient = event;
            String transportName = (String) this.settings;
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            } else {
                ossClient.settings = transportName;
                zzcm transformer = (zzcm) this.retryPolicy;
                if (transformer == null) {
                    throw new NullPointerException("Null transformer");
                } else {
                    ossClient.retryPolicy = transformer;
                    PayloadEncoding encoding = (PayloadEncoding) this.httpClient;
                    if (encoding == null) {
                        throw new NullPointerException("Null encoding");
                    } else {
                        ossClient.credentials = encoding;
                        String missing = "";
                        if (!missing.isEmpty()) {
                            missing = "Missing required properties:".concat(missing);
                            throw new IllegalStateException(missing);
                        } else {
                            DeliveryContext transportContext2 = (DeliveryContext) ossClient.endpoint;
                            String transportName2 = (String) ossClient.settings;
                            TrackedEvent event2 = (TrackedEvent) ossClient.httpClient;
                            zzcm transformer2 = (zzcm) ossClient.retryPolicy;
                            PayloadEncoding encoding2 = (PayloadEncoding) ossClient.credentials;
                            DefaultComponents runtime = (DefaultComponents) components;
                            runtime.getClass();
                            event2.getClass();
                            // The record's context keeps the backend name and extras of the stored
                            // context but always uses DEFAULT priority.
                            EventPriority priority = EventPriority.DEFAULT;
                            transportContext2.getClass();
                            DeliveryContextBuilder builder = DeliveryContext.builder();
                            SimpleDeliveryContext simpleContext = (SimpleDeliveryContext) transportContext2;
                            builder.setBackendName(simpleContext.backendName);
                            builder.setPriority(priority);
                            builder.extras = simpleContext.extras;

                            SimpleDeliveryContext transportContext3 = builder.build();
                            EventRecordBuilder eventBuilder = new EventRecordBuilder();
                            // The record gets an empty attribute map and timestamps from the
                            // runtime's wall clock and monotonic clock. The event's payload bytes
                            // are wrapped together with the chosen encoding, and code stays null.
                            eventBuilder.attributes = new HashMap<>();
                            eventBuilder.timestamp = ((ClockSource) runtime.wallClock).now();
                            eventBuilder.uptime = ((ClockSource) runtime.monotonicClock).now();
                            eventBuilder.setTransportName(transportName2);
                            transformer2.getClass();
                            byte[] encode = ((zzlk) event2.payload).c();
                            eventBuilder.setEvent(new EncodedData(encoding2, encode));
                            eventBuilder.code = null;

                            EventRecord job = eventBuilder.build();
                            EventScheduler uploader = (EventScheduler) runtime.uploader;

                            uploader.getClass();
                            // The upload runs on the scheduler's executor, so sendEvent returns
                            // before delivery happens and any failure there does not reach the
                            // caller.
                            lt uploadRunnable = new lt(uploader, transportContext3, rootCtxBuilder, job, 6);
                            uploader.executor.execute(uploadRunnable);
                        }
                    }
                }
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method always throws. Its RuntimeException return type lets callers write "throw
        // sneakyThrow(x)", so the compiler sees that path end there.
        throw (T) thrown;
    }
}
