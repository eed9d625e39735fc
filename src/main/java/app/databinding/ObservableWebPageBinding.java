/*
 * Holds typed references to a page with a back button, a toolbar ConstraintLayout, a ProgressBar
 * and an ObservableWebView inside a ScrollView. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ObservableWebPageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final com.eltara.ma.app.common.design.customViews.ObservableWebView webView;

    /**
     * Parameters follow the layout's view order, which a concrete subclass must match.
     */
    public ObservableWebPageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageButton backButton
            , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
            , android.widget.ProgressBar progressBar
            , android.widget.ScrollView scrollView
            , com.eltara.ma.app.common.design.customViews.ObservableWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.webView = webView;
    }
}
