/*
 * Abstract data-binding holder for a large screen. It combines a titled list, a header typed as
 * LottieAnimationBinding and a footer typed as RecyclerSectionBinding, a ScrollView, images, a
 * card, linear and circular progress indicators, and several text and layout containers. The
 * constructor takes thirty-four of these after the three ViewDataBinding arguments and assigns
 * each to a final public field that is never reassigned.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class HeaderListBinding extends ViewDataBinding {


  public final ImageButton backButton;

  public final TextView titleText;

  public final RecyclerView itemsList;

  /**
   * Holds a LottieAnimationBinding rather than a View, so code must go through that type to reach
   * the header's content.
   */
  public final LottieAnimationBinding header;

  /**
   * Likewise holds a RecyclerSectionBinding rather than a View.
   */
  public final RecyclerSectionBinding footer;

  public final TextView emptyText;

  public final Guideline guideline;

  public final LinearLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final ConstraintLayout bottomLayout;

  public final ImageView imageFirst;

  public final ImageView imageProfile;

  public final CardView card;

  public final ProgressBar progressBar;

  /**
   * A CircularProgressBar from the circularprogressbar library, kept in its own field separate
   * from the plain ProgressBar above.
   */
  public final CircularProgressBar circularProgress;

  public final RelativeLayout contentContainer;

  public final View divider;

  public final ScrollView scrollView;

  public final View separator;

  public final ImageView imageFourth;

  public final ImageView imageFifth;

  public final TextView textFirst;

  public final Guideline guidelineEnd;

  public final ConstraintLayout footerLayout;

  public final TextView textSecond;

  public final TextView textThird;

  public final ConstraintLayout actionLayout;

  public final LinearLayout detailsLayout;

  public final TextView textFourth;

  public final TextView textFifth;

  public final View dividerBottom;

  public final RelativeLayout sideLayout;

  public final ConstraintLayout overlayLayout;

  /**
   * With thirty-four positional parameters, many of the same type (ImageView, TextView,
   * ConstraintLayout, Guideline, View), a misordered call still compiles. The argument order must
   * match this signature exactly.
   */
  public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, RecyclerView itemsList,
      LottieAnimationBinding header, RecyclerSectionBinding footer, TextView emptyText,
      Guideline guideline, LinearLayout contentLayout, ConstraintLayout rootLayout, ImageView icon,
      ConstraintLayout bottomLayout, ImageView imageFirst, ImageView imageSecond, CardView card,
      ProgressBar progressBar, CircularProgressBar circularProgress,
      RelativeLayout contentContainer, View divider, ScrollView scrollView, View separator,
      ImageView imageFourth, ImageView imageFifth, TextView textFirst, Guideline guidelineEnd,
      ConstraintLayout footerLayout, TextView textSecond, TextView textThird,
      ConstraintLayout actionLayout, LinearLayout detailsLayout, TextView textFourth,
      TextView textFifth, View dividerBottom, RelativeLayout sideLayout,
      ConstraintLayout overlayLayout) {
    // The superclass constructor must run first; it keeps the root view and sizes
    // ViewDataBinding's observer storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.header = header;
    this.footer = footer;
    this.emptyText = emptyText;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.bottomLayout = bottomLayout;
    this.imageFirst = imageFirst;
    // imageSecond is the only parameter stored under a different name, imageProfile; every other
    // field matches its parameter's name.
    this.imageProfile = imageSecond;
    this.card = card;
    this.progressBar = progressBar;
    this.circularProgress = circularProgress;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.scrollView = scrollView;
    this.separator = separator;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.textFirst = textFirst;
    this.guidelineEnd = guidelineEnd;
    this.footerLayout = footerLayout;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.actionLayout = actionLayout;
    this.detailsLayout = detailsLayout;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.dividerBottom = dividerBottom;
    this.sideLayout = sideLayout;
    this.overlayLayout = overlayLayout;
  }
}
