/*
 * Binding for a payment web page: a flipper that switches between loading, error and web content
 * children, plus a header and a custom web view, all as final fields. Two variables, set through
 * abstract setters, carry the page title and URL into the layout. Inflation goes through the
 * static methods with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.TouchWebView;

/**
 * Binding for fragment_eltara_payment_webview. Besides the final view references, it carries two
 * layout variables, pageTitle and webUrl.
 */
public abstract class PaymentWebviewFragmentBinding extends ViewDataBinding {

    /**
     * Writing this field directly runs no code; only setPageTitle gives the concrete binding a
     * chance to react to the change.
     */
    public String pageTitle;

    /**
     * Same rule as pageTitle: change it through setWebUrl, not by plain assignment.
     */
    public String webUrl;

    public final ViewFlipper viewFlipper;

    public final EltaRaHeader header;

    public final ProgressBar loadingBar;

    public final TextView errorText;

    public final TouchWebView webView;

    public final FrameLayout webContainer;

    /**
     * Fields take their argument names one to one; two of them, errorText and loadingBar, are
     * plain TextView and ProgressBar, so argument order alone decides which view each holds.
     */
    public PaymentWebviewFragmentBinding(Object obj, View view, int i, ViewFlipper viewFlipper, EltaRaHeader header, ProgressBar loadingBar, TextView errorText, TouchWebView webView, FrameLayout webContainer) {
        super(obj, view, i);
        this.viewFlipper = viewFlipper;
        this.header = header;
        this.loadingBar = loadingBar;
        this.errorText = errorText;
        this.webView = webView;
        this.webContainer = webContainer;
    }

    public static PaymentWebviewFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The cast depends on LayoutIds.fragment_eltara_payment_webview mapping to a binding of this
     * type; a null parent means the caller attaches the root.
     */
    public static PaymentWebviewFragmentBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (PaymentWebviewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.fragment_eltara_payment_webview, null, false, obj);
    }

    /**
     * Abstract, so the concrete binding class supplies the body that stores the value and
     * schedules the views to update.
     */
    public abstract void setPageTitle(String pageTitle);

    public abstract void setWebUrl(String webUrl);
}
