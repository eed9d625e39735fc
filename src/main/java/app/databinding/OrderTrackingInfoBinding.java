/*
 * Holds final references to an order-tracking form: two TextInputEditText fields, a
 * TextInputLayout, a label, a custom header and a progress bar. Static factories inflate the
 * fragment layout into this binding. Inflation creates the concrete subclass, which stores the
 * views through this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class OrderTrackingInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cinId;

  @NonNull
  public final TextInputEditText commandId;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ProgressBar progress;

  public OrderTrackingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputEditText1, TextInputEditText textInputEditText2,
      TextInputLayout textInputLayout1, TextView textView1, EltaRaHeader header,
      ProgressBar progressBar1) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both edit texts share a type, so only their order decides which one becomes cinId and which
    // becomes commandId; swapping them compiles silently.
    this.cinId = textInputEditText1;
    this.commandId = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.textView1 = textView1;
    this.header = header;
    this.progress = progressBar1;
  }

  @NonNull
  public static OrderTrackingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static OrderTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<OrderTrackingInfoBinding>inflateInternal(inflater, LayoutIds.fragment_order_tracking_info, null, false, component);
  }
}
