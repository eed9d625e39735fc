/*
 * Gives direct access to a home screen's views: a greeting header with avatar and name, a recycler
 * view, a summary block, a banner with image and texts, and a card area with a center guideline,
 * four constraint-layout cards, an actions row and labels. No inflate method or bindable variable
 * is declared, so a concrete subclass builds the binding and the caller fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeScreenBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * The recycler view is stored in the field calls but arrives as the constructor parameter
   * itemsList; it shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView calls;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * centerGuideline is the only Guideline here; changing its position moves whichever card views
   * the layout constrains to it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout firstCardLayout;

  @NonNull
  public final ConstraintLayout secondCardLayout;

  /**
   * actionsLayout is a LinearLayout, so its children are placed in a single row or column in child
   * order, unlike the ConstraintLayout cards around it.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ConstraintLayout thirdCardLayout;

  @NonNull
  public final ConstraintLayout fourthCardLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  public HomeScreenBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView greetingText, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull RecyclerView itemsList,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView summaryText,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView bannerImage,
      @NonNull TextView bannerTitle, @NonNull TextView bannerSubtitle,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout firstCardLayout, @NonNull ConstraintLayout secondCardLayout,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView actionIcon,
      @NonNull ConstraintLayout thirdCardLayout, @NonNull ConstraintLayout fourthCardLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    // Each view is stored in the field matching its parameter name, except itemsList, which goes
    // into calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingText = greetingText;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.calls = itemsList;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.bannerLayout = bannerLayout;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerSubtitle = bannerSubtitle;
    this.cardLayout = cardLayout;
    this.centerGuideline = centerGuideline;
    this.firstCardLayout = firstCardLayout;
    this.secondCardLayout = secondCardLayout;
    this.actionsLayout = actionsLayout;
    this.actionIcon = actionIcon;
    this.thirdCardLayout = thirdCardLayout;
    this.fourthCardLayout = fourthCardLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
