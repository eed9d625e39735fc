/*
 * Holds final references to a close button, container, progress bar, scroll view and
 * ObservableWebView for a payment screen, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment.ObservableWebView;

public abstract class PaymentWebViewBinding extends ViewDataBinding {

    public final ScrollView scrollView;

    public final ObservableWebView webView;

    /**
     * btnClose goes to closeButton and constraintLayout to container; the other three parameters
     * keep their names.
     */
    public PaymentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnClose
            , ConstraintLayout constraintLayout
            , ProgressBar progressBar
            , ScrollView scrollView
            , ObservableWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnClose;
        this.container = constraintLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    public final ImageButton closeButton;

    public final ConstraintLayout container;

    public final ProgressBar progressBar;

}
