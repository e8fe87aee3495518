package ads.flow;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告加载失败信息
 *
 *
 * @property code  错误码
 * @property message 错误信息
 */
public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // toString() -> LoadAdErr(code=code, message=message)
    @Override
    public final String toString() {
        // Prints LoadAdErr rather than the class name.
        return "LoadAdErr(code=" + code + ", message=" + message + ")";
    }

    // equals(other) -> other is LoadAdErr && code == other.code && message == other.message
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadAdError)) return false;
        LoadAdError o = (LoadAdError) other;
        // The message is compared null-safely, so two errors with equal codes and null messages
        // are equal.
        return code == o.code && Intrinsics.areEqual(message, o.message);
    }

    // hashCode() -> code.hashCode() * 31 + message.hashCode()
    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal errors give equal hashes.
        int result = Integer.hashCode(code);
        result = result * 31 + message.hashCode();
        return result;
    }
}
