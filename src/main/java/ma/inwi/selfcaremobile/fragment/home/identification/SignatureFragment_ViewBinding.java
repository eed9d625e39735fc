/*
 * Connects SignatureFragment's views and click handlers to an inflated layout, then undoes that.
 * The constructor finds seven views by id and assigns them to the fragment's fields. It also
 * attaches click listeners that call displaySignature, cancel and validate. unbind nulls those
 * fields and removes the listeners, and it may run only once.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;

import ma.inwi.selfcaremobile.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean already cleared.
   */
  public SignatureFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View signatureCancelView;

  public View signatureConfirmView;

  public View validateIdentificationView;

  @UiThread
  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.description = Utils.findRequiredViewAsType(source, R.id.signature_description, "field 'description'", TextView.class);
    target.signingLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signingLayout'", LinearLayout.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.signatureResult = Utils.findRequiredViewAsType(source, R.id.signature_result, "field 'signatureResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signature_confirm, "field 'confirm' and method 'displaySignature'");
    target.confirm = Utils.castView(view, R.id.signature_confirm, "field 'confirm'", TextView.class);
    signatureConfirmView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not run
    // displaySignature twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displaySignature();
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.signature_cancel, "field 'cancel'", TextView.class);
    signatureCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_identification, "field 'validate' and method 'validate'");
    target.validate = Utils.castView(view, R.id.validate_identification, "field 'validate'", TextView.class);
    validateIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.signingLayout = null;
    target.signaturePad = null;
    target.signatureResult = null;
    target.confirm = null;
    target.cancel = null;
    target.validate = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    signatureConfirmView.setOnClickListener(null);
    signatureConfirmView = null;
    signatureCancelView.setOnClickListener(null);
    signatureCancelView = null;
    validateIdentificationView.setOnClickListener(null);
    validateIdentificationView = null;
  }
}
