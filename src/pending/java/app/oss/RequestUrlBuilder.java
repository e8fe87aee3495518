/*
 * Builds a request URL from the endpoint, bucket, object key and query parameters, and records a
 * Host entry in metrics when the URL host differs from the logical host. buildUrl starts with the
 * endpoint's scheme, host and optional port, then places the bucket as a subdomain, as a path
 * segment or not at all, depending on the host. With useAccelerate, a suffix-matched bucket host
 * may be replaced by a cached IP from the shared DnsCache. The endpoint path, bucket segment,
 * encoded object key and encoded query are then appended in that order.
 */
package app.oss;

import android.text.TextUtils;

import com.bumptech.glide.DomainSuffixes;
import com.bumptech.glide.UrlCodec;

import app.net.DnsCache;
import common.DnsEntry;
import common.DnsResolveTask;
import common.HostUtils;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;

import options.ClientOptions;

import sign.RequestSigner;

/**
 * Starts with an empty insertion-ordered parameter map, encodePath on and useAccelerate off; other
 * fields keep Java defaults until set.
 */
public final class RequestUrlBuilder extends ResponseBase { public RequestUrlBuilder() { this.headers = new LinkedHashMap(); this.encodePath = true; this.useAccelerate = false; }

    public final String buildUrl() {
        URI endpoint = this.endpoint;
        // A null endpoint fails at once with IllegalArgumentException, before any field is read.
        if (endpoint == null) {
            throw new IllegalArgumentException("Endpoint haven't been set!");
        } else {
            String scheme = endpoint.getScheme();
            String host = endpoint.getHost();
            String path = endpoint.getPath();
            int port = endpoint.getPort();
            String portStr = port != -1 ? String.valueOf(port) : null;
            if (TextUtils.isEmpty(host)) {
                endpoint.toString();
            }

            String baseUrl = scheme + "://" + host;
            if (!TextUtils.isEmpty(portStr)) {
                baseUrl = baseUrl + ":" + portStr;
            }

            // true when the bucket goes into the path instead of the host
            boolean useHostAsPath = false;
            String finalHost = this.host;
            if (!TextUtils.isEmpty(this.bucket)) {
                boolean matchOss = false;
                if (!TextUtils.isEmpty(host)) {
                    String[] suffixes = DomainSuffixes.suffixes;

                    // Only the first three suffixes are tried, each against the lower-cased host,
                    // and the first match ends the loop.
                    for(int index = 0; index < 3; ++index) {
                        String suffix = suffixes[index];
                        String lowerHost = host.toLowerCase();
                        if (lowerHost.endsWith(suffix)) {
                            matchOss = true;
                            break;
                        }
                    }
                }

                String cacheKey;
                if (matchOss) {
                    // For example, bucket b and host h give b.h; from here on the endpoint port is
                    // no longer part of the URL.
                    String bucketHost = this.bucket + "." + host;
                    cacheKey = null;
                    if (this.useAccelerate) {
                        // Double-checked creation under the class lock yields one DnsCache even
                        // when builders race.
                        if (DnsCache.instance == null) {
                            synchronized (DnsCache.class) {
                                if (DnsCache.instance == null) {
                                    DnsCache.instance = new DnsCache(0);
                                }
                            }
                        }
                        DnsCache dnsCache = DnsCache.instance;
                        DnsEntry entry = (DnsEntry) ((ConcurrentMap) dnsCache.entries).get(bucketHost);
                        // resolve again in the background once the entry has expired
                        if (entry == null || entry.resolvedAt + entry.ttl < System.currentTimeMillis() / 1000L) {
                            ((ExecutorService) dnsCache.executor).submit(new DnsResolveTask(dnsCache, bucketHost));
                        }
                        // an expired entry is still used for up to 600 more seconds
                        if (entry != null && entry.resolvedAt + entry.ttl + 600L > System.currentTimeMillis() / 1000L) {
                            // For example, with resolvedAt 1000 and ttl 60, once the clock passes
                            // 1060 each call submits a refresh, and the cached ip is used while
                            // the clock is below 1660.
                            cacheKey = entry.ip;
                        }
                    }

                    // Host keeps the bucket host name even when the URL carries an IP instead.
                    this.metrics.put("Host", bucketHost);
                    // A missing or empty cached ip falls back to the bucket host name.
                    if (TextUtils.isEmpty(cacheKey)) {
                        baseUrl = scheme + "://" + bucketHost;
                    } else {
                        baseUrl = scheme + "://" + cacheKey;
                    }
                } else if (this.customDomain) {
                    // A custom domain puts the bucket in front of the host unless ipHost is set,
                    // which moves it into the path.
                    if (!this.ipHost) {
                        baseUrl = scheme + "://" + this.bucket + "." + host;
                    } else {
                        useHostAsPath = true;
                    }
                } else if (HostUtils.isIpAddress(host)) {
                    // An IP endpoint with an explicit host sends that host as Host and leaves the
                    // bucket out of the URL; without one the bucket becomes a path segment.
                    if (!TextUtils.isEmpty(finalHost)) {
                        this.metrics.put("Host", finalHost);
                    } else {
                        useHostAsPath = true;
                    }
                }
            }

            // For example, endpoint path /api and bucket b with useHostAsPath give .../api/b.
            if (this.includePath && path != null) {
                baseUrl = baseUrl + path;
            }

            if (useHostAsPath) {
                baseUrl = baseUrl + "/" + this.bucket;
            }

            // The whole key is encoded as one piece by UrlCodec.
            if (!TextUtils.isEmpty(this.objectKey)) {
                baseUrl = baseUrl + "/" + UrlCodec.urlEncode(this.objectKey);
            }

            String query = null;
            LinkedHashMap params = this.headers;
            String keyName;
            String keyValue;
            // Parameters keep insertion order, and an empty value adds just the encoded name; for
            // example, uploads with an empty value and max with 5 give uploads&max=5.
            if (params != null && !params.isEmpty()) {
                StringBuilder queryBuilder = new StringBuilder();
                boolean first = true;

                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    keyName = (String) entry.getKey();
                    keyValue = (String) entry.getValue();
                    if (!first) {
                        queryBuilder.append("&");
                    }

                    queryBuilder.append(UrlCodec.urlEncode(keyName));
                    if (!TextUtils.isEmpty(keyValue)) {
                        queryBuilder.append("=");
                        queryBuilder.append(UrlCodec.urlEncode(keyValue));
                    }
                    first = false;
                }

                query = queryBuilder.toString();
            }

            for (String key : (Set<String>) this.metrics.keySet()) {
                String value = (String) this.metrics.get(key);
            }

            if (TextUtils.isEmpty(query)) {
                return baseUrl;
            } else {
                return baseUrl + "?" + query;
            }
        }
    }

    public boolean encodePath;

    /**
     * When true, the endpoint's own path stays in the URL before the bucket and key.
     */
    public boolean includePath;

    public URI endpoint;

    /**
     * Used only when a bucket is set and the host matches none of the first three suffixes.
     */
    public boolean customDomain;

    public String bucket;

    public String objectKey;

    /**
     * Sent as Host when the endpoint host is an IP address.
     */
    public String host;

    public boolean useCname;

    /**
     * With customDomain, moves the bucket from the subdomain into the path.
     */
    public boolean ipHost;

    /**
     * These pairs form the URL query string, not request headers.
     */
    public final LinkedHashMap headers;

    public ClientOptions retryPolicy;

    /**
     * Turns on the DnsCache lookup for suffix-matched bucket hosts.
     */
    public boolean useAccelerate;

    public RequestSigner signer;
}
