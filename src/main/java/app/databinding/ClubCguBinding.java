/*
 * Abstract binding for the fragment_club_inwi_cgu layout that holds eight views. Among them are a
 * ViewFlipper, a ProgressBar, an error TextView and a TouchWebView inside a FrameLayout. The
 * layout is inflated through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.TouchWebView;

public abstract class ClubCguBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewFlipper contentFlipper;
    public final ProgressBar progress;
    public final TextView errorText;
    public final TouchWebView webView;
    public final FrameLayout webViewContainer;
    public final ImageView backButton;

    public ClubCguBinding(Object component, View root, int localFieldCount,
            TextView titleText, TextView subtitleText,
            ViewFlipper contentFlipper, ProgressBar progressBar,
            TextView errorText, TouchWebView webView,
            FrameLayout webContainer, ImageView backButton) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFlipper = contentFlipper;
        // The progressBar parameter is stored as progress, and webContainer is stored as
        // webViewContainer.
        this.progress = progressBar;
        this.errorText = errorText;
        this.webView = webView;
        this.webViewContainer = webContainer;
        this.backButton = backButton;
    }

    /**
     * Shorthand that delegates to the two-argument inflate with a null component.
     */
    public static ClubCguBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ClubCguBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to a container itself. The cast holds only if the binding made for this layout extends
        // ClubCguBinding.
        return (ClubCguBinding) inflateInternal(inflater, LayoutIds.fragment_club_inwi_cgu, null, false, component);
    }

}
