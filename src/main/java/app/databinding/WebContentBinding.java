/*
 * Holds typed, final references to the views of a screen that shows web content under a header
 * with a back button, title, two images and a card. It has no inflate methods; the constructor
 * passes the binding component, root and local field count to ViewDataBinding and then copies each
 * received view into the field of the same name, in the same order as its parameters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionText;

  /**
   * The WebView is only stored here; loading content and settings are left to whoever holds this
   * binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order matches field order; the two ImageViews and two TextViews could be swapped at
   * a call site without a compile error.
   */
  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, ConstraintLayout mainLayout,
      ImageView firstImage, ImageView secondImage, CardView cardView, ConstraintLayout contentLayout,
      View divider, TextView descriptionText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.webView = webView;
  }
}
