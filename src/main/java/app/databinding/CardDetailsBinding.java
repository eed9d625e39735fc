/*
 * Abstract data-binding holder for a card detail layout. It keeps final public references to a
 * back button, a title, three guidelines, a content layout, two images, a card, a list and a
 * footer text, all set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardDetailsBinding extends ViewDataBinding {


  public final ImageButton backButton;

  public final TextView titleText;

  public final Guideline guideline;

  public final ConstraintLayout contentLayout;

  public final ImageView imageFirst;

  public final ImageView imageProfile;

  public final CardView card;

  public final RecyclerView list;

  public final Guideline guidelineEnd;

  public final TextView textNotification;

  public final Guideline guidelineBottom;

  public CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, Guideline guideline,
      ConstraintLayout contentLayout, ImageView imageFirst, ImageView imageSecond, CardView card,
      RecyclerView list, Guideline guidelineEnd, TextView footerText, Guideline guidelineBottom) {
    // Java requires the superclass constructor to run before any final field is set.
    // ViewDataBinding keeps the component and root view, and sizes its storage for observed fields
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.imageFirst = imageFirst;
    // Parameter and field names differ here: imageSecond is stored as imageProfile, and footerText
    // below is stored as textNotification.
    this.imageProfile = imageSecond;
    this.card = card;
    this.list = list;
    this.guidelineEnd = guidelineEnd;
    this.textNotification = footerText;
    this.guidelineBottom = guidelineBottom;
  }
}
