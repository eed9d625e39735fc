/*
 * Keeps final references to the views of a card-style form with phone and full-name inputs, a
 * progress bar and a footer. A subclass passes the binding component, root and local field count,
 * which go to ViewDataBinding, followed by each view, which is stored in its field. Nothing else
 * is held or computed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardFormBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ConstraintLayout searchLayout;

  public final TextView titleText;

  public final TextInputEditText phoneEditText;

  public final TextInputLayout phoneLayout;

  public final ConstraintLayout cardLayout;

  public final ImageButton closeButton;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final CardView card;

  public final TextView labelText;

  public final TextInputEditText fullNameEditText;

  public final TextInputLayout fullNameLayout;

  /**
   * Assigned from the loadingBar constructor parameter rather than one named progress.
   */
  public final ProgressBar progress;

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  /**
   * Parameters after _localFieldCount map one to one, in order, onto the fields. Several share a
   * type: two ImageButtons, two TextInputEditTexts, two TextInputLayouts and three
   * ConstraintLayouts. Because of this, an ordering mistake is not caught by the compiler and
   * leaves a field pointing at the wrong view.
   */
  public CardFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ConstraintLayout searchLayout,
      TextView titleText, TextInputEditText phoneEditText, TextInputLayout phoneLayout,
      ConstraintLayout cardLayout, ImageButton closeButton, ImageView startIcon,
      ImageView endIcon, CardView card, TextView labelText, TextInputEditText fullNameEditText,
      TextInputLayout fullNameLayout, ProgressBar loadingBar, ConstraintLayout footerLayout,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.cardLayout = cardLayout;
    this.closeButton = closeButton;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.card = card;
    this.labelText = labelText;
    this.fullNameEditText = fullNameEditText;
    this.fullNameLayout = fullNameLayout;
    this.progress = loadingBar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
