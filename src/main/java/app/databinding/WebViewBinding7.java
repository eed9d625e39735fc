/*
 * Keeps final references to a close button, a ConstraintLayout, a ScrollView and an
 * android.webkit.WebView, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set from the scrollView argument.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * No settings, client or URL are applied here. The field only exposes the WebView.
   */
  @NonNull
  public final WebView webView;

  public WebViewBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout contentLayout, ScrollView scrollView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.scroll = scrollView;
    this.webView = webView;
  }
}
