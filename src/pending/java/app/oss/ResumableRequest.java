package app.oss;

import http.HttpResponse;

/**
 * Pairs an HTTP response with its partNumber; metrics comes from ResponseBase.
 */
public final class ResumableRequest extends ResponseBase {

    public HttpResponse payload;
    public int partNumber;
}
