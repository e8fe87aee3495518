package ossconfig;

/**
 * Process-wide switch of the Aliyun OSS client; app.binding.OssInitializer turns it off at start.
 */
public final class OssOptions {
    private static final OssOptions INSTANCE = new OssOptions();

    public boolean enabled = true;

    public static OssOptions getInstance() {
        return INSTANCE;
    }
}
