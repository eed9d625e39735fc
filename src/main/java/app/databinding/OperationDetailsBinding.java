/*
 * Holds typed, final references to the views of an operation-details screen: header, card, status
 * rows, a scrolling area with a RecyclerView and three guidelines. It has no inflate methods, so
 * an instance only comes from calling the constructor with views already taken from an inflated
 * layout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views, several of them under names that differ from their
 * parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OperationDetailsBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it keeps pointing at the same view for
   * the binding's whole life.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Filled from the constructor parameter named secondIcon.
   */
  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the constructor parameter named progressBar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView detailsText;

  /**
   * Filled from the constructor parameter named arrowIcon.
   */
  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Filled from the constructor parameter named bottomText.
   */
  @NonNull
  public final TextView sectionTitle;

  /**
   * Twenty-five views arrive by position after the three ViewDataBinding arguments; many share a
   * type, such as TextView, ImageView and Guideline, so reordering them at a call site would
   * compile and silently bind the wrong views.
   */
  public OperationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Guideline guideline, LinearLayout linearLayout,
      ConstraintLayout mainLayout, TextView titleText, ImageView firstIcon, ImageView secondIcon,
      CardView cardView, ConstraintLayout cardLayout, TextView amountText, TextView dateText,
      ConstraintLayout rowLayout1, ConstraintLayout rowLayout2, ImageView statusIcon,
      ConstraintLayout footerLayout, ProgressBar progressBar, View divider,
      NestedScrollView scrollView, TextView detailsText, ImageView arrowIcon, TextView actionText,
      RecyclerView recyclerView, Guideline middleGuideline, TextView footerText,
      Guideline bottomGuideline, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.imageProfile = secondIcon;
    this.cardView = cardView;
    this.cardLayout = cardLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.statusIcon = statusIcon;
    this.footerLayout = footerLayout;
    this.progress = progressBar;
    this.divider = divider;
    this.scrollView = scrollView;
    this.detailsText = detailsText;
    this.serviceImage = arrowIcon;
    this.actionText = actionText;
    this.recyclerView = recyclerView;
    this.middleGuideline = middleGuideline;
    this.footerText = footerText;
    this.bottomGuideline = bottomGuideline;
    this.sectionTitle = bottomText;
  }
}
