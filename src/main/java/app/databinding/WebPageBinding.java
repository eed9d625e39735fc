/*
 * Holds typed references to a web page layout with a WebView, a title, a message, an image, a
 * ProgressBar, content and footer ConstraintLayouts, and two Guidelines. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Parameters are in layout order, starting with startGuideline. A subclass must pass them in
     * this sequence. Two Guidelines, two ConstraintLayouts and two TextViews share types, so a
     * swap would compile.
     */
    public WebPageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline startGuideline
            , android.webkit.WebView webView
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , androidx.constraintlayout.widget.Guideline endGuideline
            , android.widget.ImageView imageView
            , android.widget.ProgressBar progressBar
            , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.webView = webView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
