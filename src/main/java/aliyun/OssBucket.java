package aliyun;

/**
 * The Aliyun OSS bucket the font files were kept in. Its name and region are not in the code (a
 * setting of the shipped build), so the region is empty; the client is switched off
 * (ossconfig.OssOptions) and never asks it.
 */
public final class OssBucket {
    public final String region;

    public OssBucket() {
        this.region = "";
    }
}
