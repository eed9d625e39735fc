/*
 * Holds typed references to the views of a layout with a ConstraintLayout root, a Lottie animation
 * view, a RelativeLayout bar and three text views. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then stores each view once in a final field for
 * the subclasses that locate the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  public final TextView messageText;

  public final RelativeLayout bottomBar;

  public final TextView titleText;

  public final TextView footerText;

  public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView animationView, TextView messageText,
      RelativeLayout bottomBar, TextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.messageText = messageText;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.footerText = footerText;
  }
}
