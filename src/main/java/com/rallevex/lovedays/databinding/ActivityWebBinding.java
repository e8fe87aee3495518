/*
 * Holds the toolbar and web view of a web screen layout as final, non-null references set once by
 * a subclass constructor. The 0 passed to the base class means no observable fields are tracked.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
