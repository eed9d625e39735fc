/*
 * Binds the offer-gift activity's views and click handlers, and later undoes that binding. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor looks up each required view by id, stores typed references in the activity's fields,
 * and attaches debouncing click listeners that forward taps to activity methods. The views that
 * carry listeners are kept in this object's fields so that unbind can detach them. unbind clears
 * everything and works only once.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class OfferGiftActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  public OfferGiftActivity target;

  /**
   * Each of these view fields keeps a view that got a click listener, so unbind can remove the
   * listener and drop the reference.
   */
  public View mdnErrorView;

  public View backBtnView;

  public View validateView;

  public View addLineView;

  public View lineImgView;

  @UiThread
  public OfferGiftActivity_ViewBinding(OfferGiftActivity target) {
    // Binding against the decor view reaches every view in the activity's content, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferGiftActivity_ViewBinding(final OfferGiftActivity target, View source) {
    this.target = target;

    View view;
    // If a required id is missing, the lookup fails and the quoted description names the field in
    // the error.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    // This view is both stored as the mdnError field and made clickable. It is looked up untyped
    // first so the same reference can be kept for unbinding after the cast.
    view = Utils.findRequiredView(source, R.id.offer_gift_number_error, "field 'mdnError' and method 'hideKeyboardLine'");
    target.mdnError = Utils.castView(view, R.id.offer_gift_number_error, "field 'mdnError'", TextInputLayout.class);
    mdnErrorView = view;
    // The debouncing listener turns rapid repeated taps into one call to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboardLine();
      }
    });
    target.mdn = Utils.findRequiredViewAsType(source, R.id.offer_gift_number_text, "field 'mdn'", EditTextWithClickableDrawable.class);
    target.offerGiftMsg = Utils.findRequiredViewAsType(source, R.id.offer_gift_msg_text, "field 'offerGiftMsg'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loader_offer_gift, "field 'loading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_gift_validate, "method 'offer_gift'");
    validateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offer_gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_line, "method 'add_line'");
    addLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_img, "method 'selectContact'");
    lineImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
  }

  /**
   * Callers should chain to this when overriding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfferGiftActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views it would otherwise keep after
    // unbinding.
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.mdnError = null;
    target.mdn = null;
    target.offerGiftMsg = null;
    target.loading = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // listener and, through it, the activity.
    mdnErrorView.setOnClickListener(null);
    mdnErrorView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    validateView.setOnClickListener(null);
    validateView = null;
    addLineView.setOnClickListener(null);
    addLineView = null;
    lineImgView.setOnClickListener(null);
    lineImgView = null;
  }
}
