/*
 * Links the fragment's phoneNumber field to the line_favourite_number_text view in the inflated
 * layout, and clears the field again on unbind.
 */
package ma.inwi.selfcaremobile.fragment.home.line;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class LineFavouriteNumberFragment_ViewBinding implements Unbinder {
  public LineFavouriteNumberFragment target;

  @UiThread
  public LineFavouriteNumberFragment_ViewBinding(LineFavouriteNumberFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
    // field name is passed for the error message.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.line_favourite_number_text, "field 'phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineFavouriteNumberFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
  }
}
