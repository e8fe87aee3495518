package activitysupport;

import android.webkit.WebViewClient;

/**
 * WebViewClient of the policy page: with a client set, links the page opens load in the same
 * WebView instead of being handed to a browser.
 */
public final class PolicyWebViewClient extends WebViewClient {
}
