/*
 * Shared response fields: a body stream, its length and a case-insensitive map created empty per
 * instance.
 */
package app.oss;

import app.net.CaseInsensitiveMap;

import java.io.InputStream;

public abstract class ResponseBase {
    public InputStream stream;
    public long contentLength;
    public CaseInsensitiveMap metrics;

    public ResponseBase() {
        metrics = new CaseInsensitiveMap();
    }
}
