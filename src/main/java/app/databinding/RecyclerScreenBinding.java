/*
 * Gathers into public final fields the views of a screen built around a RecyclerView, a
 * ScrollView, header and toolbar areas and a CardView, plus one RecyclerSectionBinding object. The
 * constructor assigns all thirty fields once, in parameter order. Several fields take arguments
 * under a different name, as noted on each field. The last two fields lack the @NonNull annotation
 * that the other twenty-eight carry.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  /**
   * Filled from the closeButton argument.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView bodyText;

  /**
   * Filled from the itemsList argument.
   */
  @NonNull
  public final RecyclerView historicRecycler;

  /**
   * Unlike the other fields, this holds a RecyclerSectionBinding object rather than an Android
   * view class, and it is stored exactly as passed.
   */
  @NonNull
  public final RecyclerSectionBinding numberSelector;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView notificationButton;

  /**
   * Filled from the bottomImage argument.
   */
  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CardView cardView;

  /**
   * Filled from the badgeImage argument.
   */
  @NonNull
  public final ImageView levelIcon;

  /**
   * Filled from the loadingBar argument.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View dropdownOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  public final TextView levelLabel;

  public final View rappelButton;

  /**
   * Thirty arguments follow the base ones and bind by position. Same-typed neighbours, such as the
   * ImageViews or the Guidelines, could be swapped without a compile error.
   */
  public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView captionText, TextView bodyText, RecyclerView itemsList,
      RecyclerSectionBinding numberSelector, Guideline centerGuideline, LinearLayout headerRow,
      ConstraintLayout rootLayout, RelativeLayout toolbarLayout, ImageView notificationButton,
      ImageView bottomImage, CardView cardView, ImageView badgeImage, ProgressBar loadingBar,
      RelativeLayout headerLayout, View dropdownOverlay, ScrollView scrollView, ImageView leftImage,
      ImageView rightImage, TextView titleText, Guideline leftGuideline, TextView subtitleText,
      ConstraintLayout contentContainer, LinearLayout buttonRow, Guideline rightGuideline,
      TextView pointsLabel, View footerDivider, ConstraintLayout footerLayout,
      TextView levelLabel, View rappelButton) {
    // ViewDataBinding keeps the root view for getRoot() and uses _localFieldCount to size its
    // tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = closeButton;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.historicRecycler = itemsList;
    this.numberSelector = numberSelector;
    this.centerGuideline = centerGuideline;
    this.headerRow = headerRow;
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.notificationButton = notificationButton;
    this.imageProfile = bottomImage;
    this.cardView = cardView;
    this.levelIcon = badgeImage;
    this.loader = loadingBar;
    this.headerLayout = headerLayout;
    this.dropdownOverlay = dropdownOverlay;
    this.scrollView = scrollView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.leftGuideline = leftGuideline;
    this.subtitleText = subtitleText;
    this.contentContainer = contentContainer;
    this.buttonRow = buttonRow;
    this.rightGuideline = rightGuideline;
    this.pointsLabel = pointsLabel;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.levelLabel = levelLabel;
    this.rappelButton = rappelButton;
  }
}
