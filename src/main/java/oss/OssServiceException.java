/*
 * Carries the details of an error reply from the storage service: the HTTP status, the service
 * error code, the request and host IDs and the raw error text, next to the normal exception
 * message. toString joins all of them into one labelled line.
 */
package oss;

public final class OssServiceException extends Exception {

    /**
     * 对应HTTP错误码。
     */
    public final int statusCode;
    /**
     * OSS错误代码码。
     */
    public final String errorCode;
    /**
     * 出错的请求ID。
     */
    public final String requestId;
    /**
     * 访问的主机ID。
     */
    public final String hostId;
    /**
     * 原始的错误信息。
     */
    public final String rawMessage;

    public OssServiceException(String message, String errorCode, String requestId, String hostId,
                            String rawMessage, int statusCode) {
        // The message goes to Exception, so getMessage returns it. The other values are kept as
        // final public fields.
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    @Override
    public final String toString() {
        return "[StatusCode]: " + statusCode + ", [Code]: " + errorCode + ", [Message]: "
                + getMessage() + ", [Requestid]: " + requestId + ", [HostId]: " + hostId
                + ", [RawMessage]: " + rawMessage;
    }
}
