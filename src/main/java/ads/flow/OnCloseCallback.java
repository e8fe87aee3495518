/*
 * Single-method hook fired when an interstitial is closed.
 */
package ads.flow;

/**
 * 插屏关闭回调
 */
public interface OnCloseCallback {
    void onClose();
}
