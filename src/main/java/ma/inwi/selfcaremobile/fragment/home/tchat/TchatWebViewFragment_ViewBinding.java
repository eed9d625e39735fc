/*
 * Butter Knife view binding for TchatWebViewFragment. The constructor looks up each required view
 * by id and assigns it to the fragment's fields, failing if one is absent. It also routes
 * debounced clicks on the back button to onBackPressed. unbind nulls those fields and detaches the
 * listener.
 */
package ma.inwi.selfcaremobile.fragment.home.tchat;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class TchatWebViewFragment_ViewBinding implements Unbinder {
  public TchatWebViewFragment target;

  public View backBtnView;

  @UiThread
  public TchatWebViewFragment_ViewBinding(final TchatWebViewFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    fragment.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    fragment.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    fragment.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    // The view is found once and then cast, so the same instance is kept in backBtnView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackPressed'");
    fragment.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing drops rapid repeat clicks, so onBackPressed is not called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TchatWebViewFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.loader = null;
    target.topBannerLayout = null;
    target.bannerTitle = null;
    target.backBtn = null;

    // Detaches the click listener so the view no longer holds a reference to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
