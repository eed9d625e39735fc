/*
 * Connects RechargeBankCardWebView's five bound fields to views in the layout and forwards a
 * debounced click on the back button to back(). The one-argument constructor uses the window's
 * decor view as the root. unbind clears every field, detaches the listener and throws if called a
 * second time.
 */
package ma.inwi.selfcaremobile.activity;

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

public class RechargeBankCardWebView_ViewBinding implements Unbinder {
  public RechargeBankCardWebView target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  public View view7f0a007d;

  @UiThread
  public RechargeBankCardWebView_ViewBinding(RechargeBankCardWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeBankCardWebView_ViewBinding(final RechargeBankCardWebView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or has another view type.
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    // The back button is looked up once and used both as the backBtn field, after the cast, and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'back'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view7f0a007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBankCardWebView target = this.target;
    // Setting target to null on the first call makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBannerLayout = null;
    target.bannerTitle = null;
    target.webview = null;
    target.loader = null;
    target.backBtn = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
  }
}
