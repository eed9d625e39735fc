/*
 * Keeps final references to a header layout built around five guidelines, with icons beside a
 * title, subtitle and caption texts, a footer, and three constraint-layout cards with texts and
 * labels. It has no inflate method or bindable variable, so a concrete subclass supplies the views
 * and callers change them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderGuidelinesBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  /**
   * Top, bottom, start, end and middle guidelines are all exposed, so code can reposition them at
   * runtime by changing a begin, end or percent value, and the views constrained to each follow.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * firstCard, secondCard and thirdCard are typed ConstraintLayout, not CardView, so CardView
   * calls such as setting a corner radius or card elevation are not available on them.
   */
  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final ConstraintLayout thirdCard;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  public HeaderGuidelinesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull RelativeLayout footerLayout, @NonNull Guideline middleGuideline,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout firstCard, @NonNull ConstraintLayout secondCard,
      @NonNull ConstraintLayout thirdCard, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    // The base constructor runs first, then every argument is stored unchanged; the @NonNull
    // annotations are the only null guard, since nothing here checks the values.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.middleGuideline = middleGuideline;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
