/*
 * Connects an AjoutLigne screen to its layout. The constructor looks up each required view and
 * stores it in the matching field of the target. It then gives six views one shared click listener
 * that calls the target's method for the clicked view's id. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package ma.inwi.selfcaremobile.activity.mes_lignes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

/**
 * Assigns the annotated fields of AjoutLigne and wires its click handlers.
 */
public class AjoutLigne_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already released.
   */
  public AjoutLigne target;

  /**
   * Kept so unbind can remove the same listeners, including those on the two views that have no
   * field.
   */
  public View[] clickViews;

  @UiThread
  public AjoutLigne_ViewBinding(AjoutLigne target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AjoutLigne_ViewBinding(final AjoutLigne target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted string naming the field, when the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.valider = Utils.findRequiredViewAsType(source, R.id.add_number_validate, "field 'valider' and method 'addNumber'", TextView.class);
    target.newMdn = Utils.findRequiredViewAsType(source, R.id.add_line_new_number_text, "field 'newMdn'", EditTextWithClickableDrawable.class);
    target.addLineNumberRelativeLayout = Utils.findRequiredViewAsType(source, R.id.add_line_number_relativeLayout, "field 'addLineNumberRelativeLayout'", RelativeLayout.class);
    target.codeActivation = Utils.findRequiredViewAsType(source, R.id.code_activation_text, "field 'codeActivation' and method 'hideKeyboardCode'", EditTextWithClickableDrawable.class);
    target.codeActivationError = Utils.findRequiredViewAsType(source, R.id.code_activation_error, "field 'codeActivationError'", TextInputLayout.class);
    target.codeValidationLayout = Utils.findRequiredViewAsType(source, R.id.code_validation_relativeLayout, "field 'codeValidationLayout'", RelativeLayout.class);
    target.resendCode = Utils.findRequiredViewAsType(source, R.id.add_line_resend_code, "field 'resendCode' and method 'resendCode'", RelativeLayout.class);
    target.mdnError = Utils.findRequiredViewAsType(source, R.id.add_line_new_number_error, "field 'mdnError'", TextInputLayout.class);
    target.newLineImg = Utils.findRequiredViewAsType(source, R.id.new_line_img, "field 'newLineImg' and method 'hideKeyboardLine'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_add_line, "field 'loading'", RelativeLayout.class);
    target.addLineMsg = Utils.findRequiredViewAsType(source, R.id.add_line_msg_text, "field 'addLineMsg'", TextView.class);

    // The order of this array does not affect dispatch, which goes by view id below.
    clickViews = new View[]{target.valider,
        Utils.findRequiredView(source, R.id.add_line_image_back, "method 'back'"), target.resendCode,
        Utils.findRequiredView(source, R.id.add_line_not_in_list, "method 'selectContact'"), target.codeActivation, target.newLineImg};
    for (View view : clickViews) {
      // One debounced listener per view, so rapid repeated taps trigger the action once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The id decides which target method runs; for example, a tap on add_line_resend_code
          // calls resendCode(), and an id not in the chain does nothing.
          int id = v.getId();
          if (id == R.id.add_number_validate) target.addNumber();
          else if (id == R.id.add_line_image_back) target.back();
          else if (id == R.id.add_line_resend_code) target.resendCode();
          else if (id == R.id.add_line_not_in_list) target.selectContact();
          else if (id == R.id.code_activation_text) target.hideKeyboardCode();
          else if (id == R.id.new_line_img) target.hideKeyboardLine();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AjoutLigne target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first so the check above catches any later call.
    this.target = null;

    target.topBannerLayout = null;
    target.bannertitle = null;
    target.valider = null;
    target.newMdn = null;
    target.addLineNumberRelativeLayout = null;
    target.codeActivation = null;
    target.codeActivationError = null;
    target.codeValidationLayout = null;
    target.resendCode = null;
    target.mdnError = null;
    target.newLineImg = null;
    target.loading = null;
    target.addLineMsg = null;

    // Listeners are removed so the views no longer hold the target through the click handlers.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
