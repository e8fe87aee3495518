package aliyun;

import oss.ComponentAdapter;

/**
 * The app's Aliyun OSS set-up, filled once by app.binding.OssInitializer at start: the bucket, the
 * client for its endpoint, and whether that has run.
 */
public final class AliOssConfig {
    public static OssBucket bucket;
    public static ComponentAdapter client;
    public static boolean initialized;

    private AliOssConfig() {
    }
}
