/*
 * Turns a finished SSLSession into an OkHttp Handshake holding its TLS version, cipher suite,
 * local certificates and peer certificates. A session whose cipher suite or protocol is missing or
 * marks no negotiation is rejected. Also converts a picked year, month and day into an epoch day.
 * The class has one abstract method, transform, for subclasses.
 */
package app.calendar;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;

import kotlin.jvm.internal.Intrinsics;

import ads.MultiActionLambda;

import okhttp3.internal.Util;

import kotlinx.coroutines.internal.Symbol;

import date.DatePickedResult;

import kotlin.collections.EmptyList;

import java.time.LocalDate;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class TlsUtil {
    public static final Symbol conditionFalse = new Symbol("CONDITION_FALSE");

    public abstract List transform(List list, String text);

    public static Handshake toHandshake(SSLSession session) throws IOException {
        List emptyList = EmptyList.INSTANCE;

        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null".toString());
        }
        // The hash comparison only preselects, and the equals check decides. Only the two
        // null-cipher names are rejected with an IOException, and a null suite has already thrown
        // IllegalStateException.
        int hashCode = cipherSuite.hashCode();
        if (hashCode != 1019404634) {
            if (hashCode == 1208658923 && cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                throw new IOException("cipherSuite == ".concat(cipherSuite));
            }
        } else if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite cipherSuiteForJavaName = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null".toString());
        }
        // A protocol of "NONE" means no TLS version was negotiated, and the session is rejected.
        if (Intrinsics.areEqual("NONE", protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersionForJavaName = TlsVersion.Companion.forJavaName(protocol);
        List peerCertificateList;
        // An unverified peer gives an empty peer list instead of an error.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                // The certificates are copied into an immutable list, so later changes to the
                // session's array do not affect the Handshake.
                peerCertificateList = Util.immutableListOf((Certificate[]) Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificateList = emptyList;
            }
        } catch (SSLPeerUnverifiedException ignored) {
            peerCertificateList = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        // Local certificates are copied the same way, and null becomes an empty list. Peer
        // certificates reach the Handshake through a function object built over the list computed
        // above.
        return new Handshake(tlsVersionForJavaName, cipherSuiteForJavaName,
                localCertificates != null ? Util.immutableListOf((Certificate[]) Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList,
                (kotlin.jvm.functions.Function0) new MultiActionLambda(peerCertificateList, 11));
    }

    public static final long toEpochDay(DatePickedResult time) {
        Intrinsics.checkNotNullParameter(time, "time");
        // LocalDate.of expects a 1-based month, and a date that does not exist throws
        // DateTimeException.
        return LocalDate.of(time.year, time.month, time.dayOfMonth).toEpochDay();
    }
}
