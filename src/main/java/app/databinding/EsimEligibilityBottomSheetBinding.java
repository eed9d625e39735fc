/*
 * Binds a bottom sheet layout made of a close button, header, title, logo, separator, body text
 * and action text. It also carries two String variables, primaryText and secondaryText. Callers
 * inflate it from LayoutIds.esim_eligibility_bottom_sheet and then supply text through the two
 * setters, whose bodies a concrete subclass provides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class EsimEligibilityBottomSheetBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final ImageView logoView;
    public final View separator;
    public final TextView bodyText;
    public final TextView actionText;

    /**
     * Starts as null and this class never assigns it; it only gets a value when a subclass or a
     * caller writes it.
     */
    public String primaryText;

    public String secondaryText;

    public EsimEligibilityBottomSheetBinding(Object _bindingComponent,
          View _root, int _localFieldCount, ImageButton closeButton,
          RelativeLayout headerLayout, TextView titleText,
          ImageView logoView, View separator, TextView bodyText,
          TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.logoView = logoView;
    this.separator = separator;
    this.bodyText = bodyText;
    this.actionText = actionText;
  }

  /**
   * Abstract, so how the text reaches the views is decided entirely by the concrete subclass.
   */
  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  /**
   * Forwards a null component to the two-argument overload.
   */
  public static EsimEligibilityBottomSheetBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates detached from any parent, so whatever shows the bottom sheet must place getRoot()
   * itself.
   */
  public static EsimEligibilityBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.esim_eligibility_bottom_sheet, null, false,
        component);
  }
}
