/*
 * Holds typed references to the views of a card with a close button, a loading bar, a content
 * FrameLayout, an actions LinearLayout, two RelativeLayout rows and several icon and text views.
 * Subclasses find these views in the inflated tree and pass them in. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view once in a
 * public final field, so callers reach the views directly without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MediaCardBinding extends ViewDataBinding {

  public final ImageButton closeButton;

  public final TextView titleText;

  public final ImageView leadingIcon;

  public final TextView subtitleText;

  public final FrameLayout contentFrame;

  public final LinearLayout actionsLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView trailingIcon;

  public final ProgressBar loadingBar;

  public final RelativeLayout firstRow;

  public final ImageView firstIcon;

  public final TextView firstText;

  public final ImageView secondIcon;

  public final TextView secondText;

  public final RelativeLayout secondRow;

  public final ImageView thirdIcon;

  public final TextView thirdText;

  public final ImageView fourthIcon;

  /**
   * Parameters are stored by position in this list, not by their place in the layout. A subclass
   * that passes two views of the same type in swapped order still compiles but wires them to the
   * wrong fields.
   */
  public MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, ImageView leadingIcon,
      TextView subtitleText, FrameLayout contentFrame, LinearLayout actionsLayout,
      ConstraintLayout rootLayout, ImageView trailingIcon, ProgressBar loadingBar,
      RelativeLayout firstRow, ImageView firstIcon, TextView firstText, ImageView secondIcon,
      TextView secondText, RelativeLayout secondRow, ImageView thirdIcon, TextView thirdText,
      ImageView fourthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.actionsLayout = actionsLayout;
    this.rootLayout = rootLayout;
    this.trailingIcon = trailingIcon;
    this.loadingBar = loadingBar;
    this.firstRow = firstRow;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.secondRow = secondRow;
    this.thirdIcon = thirdIcon;
    this.thirdText = thirdText;
    this.fourthIcon = fourthIcon;
  }
}
