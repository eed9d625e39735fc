/*
 * Binds the views of the change-password home fragment layout to public final fields, and provides
 * two static inflate methods to build that binding. Both inflate forms pass a null parent and
 * attachToRoot false to ViewDataBinding.inflateInternal, so the root view they return is not
 * attached to any container. The caller must place that view in a container itself. The
 * one-argument form calls the two-argument form with a null binding component. Two fields take
 * their values from constructor arguments with different names, as noted on each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class ChangePasswordHomeBinding extends ViewDataBinding {
  /**
   * Assigned from the headerImage constructor argument. Its type is ImageView, not a button
   * widget.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView emailText;

  /**
   * Assigned from the passwordText constructor argument.
   */
  @NonNull
  public final TextView contactLine;

  @NonNull
  public final TextView oldPasswordText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button submitButton;

  public ChangePasswordHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, TextView headerText, RelativeLayout headerLayout, TextView emailText,
      TextView passwordText, TextView oldPasswordText, TextView confirmText,
      ProgressBar progressBar, TextView hintText, ImageView logoImage, ImageView arrowImage,
      ImageView iconImage, ProgressBar loadingBar, TextView subtitleText,
      ConstraintLayout contentLayout, NestedScrollView scrollView, View dividerView,
      RelativeLayout footerLayout, TextView actionText, TextView messageText, Button submitButton) {
    // The component and root view go to ViewDataBinding, which exposes the root through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = headerImage;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.emailText = emailText;
    this.contactLine = passwordText;
    this.oldPasswordText = oldPasswordText;
    this.confirmText = confirmText;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.messageText = messageText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ChangePasswordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Supplies null as the component, so the two-argument form inflates with no custom binding
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ChangePasswordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters on the layout's root element are not resolved
    // against any container. The cast throws ClassCastException if the layout's binding is a
    // different class.
    return (ChangePasswordHomeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_change_password_home, null, false, component);
  }
}
