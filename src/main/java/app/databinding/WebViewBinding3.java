/*
 * Keeps final references to a WebView and a ProgressBar, set once by a subclass. The webview
 * parameter is stored in the webView field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public abstract class WebViewBinding3 extends androidx.databinding.ViewDataBinding {
    public final ProgressBar progress;

    public final WebView webView;

    public WebViewBinding3(final Object bindingComponent, final View view, final int localFieldCount, final ProgressBar progress, final WebView webview) {
        super(bindingComponent, view, localFieldCount);
        this.progress = progress;
        this.webView = webview;
    }
}
