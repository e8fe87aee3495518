/*
 * Shows a web page in a WebView below a toolbar. It reads the title and url extras from the
 * launching intent, puts the title on the action bar, configures the WebView and loads the url
 * when one is given. The toolbar's up button closes the activity.
 */
package com.rallevex.lovedays.ui.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ActivityWebBinding;

import java.util.Locale;

import activitysupport.PolicyWebViewClient;

/**
 * Shows the web page passed in the "url" extra under the "title" extra
 */
public final class PolicyActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ActivityWebBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        ActivityWebBinding binding = (ActivityWebBinding) contentBinding;
        this.binding = binding;
        this.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, so each use of it is guarded.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String title = this.getIntent().getStringExtra("title");
        String url = this.getIntent().getStringExtra("url");
        ActionBar actionBar1 = this.getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setTitle(title);
        }

        ActivityWebBinding activityWebBinding = this.binding;
        PolicyWebViewClient client = new PolicyWebViewClient();
        WebView webView = activityWebBinding.webView;

        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        String tag = Locale.getDefault().getLanguage();
        // The user agent becomes just the device language code, for example "en".
        webView.getSettings().setUserAgentString(tag);
        // Debugging of web contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true also clears disk files, so each opening fetches the page again.
        webView.clearCache(true);
        // With no url extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the up arrow is handled here; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

}
