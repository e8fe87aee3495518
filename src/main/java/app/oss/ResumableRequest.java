/*
 * Adds an OkHttp response and a part number to the shared response fields.
 */
package app.oss;

import okhttp3.Response;

public final class ResumableRequest extends ResponseBase {

    public Response payload;
    public int partNumber;
}
