/*
 * Binds a long scrolling screen: a NestedScrollView, three RecyclerViews, an included section,
 * icons, a card, a ProgressBar, service and bottom texts, and Guidelines that position them.
 * Callers reach every view through the final fields the constructor fills. The constructor
 * forwards the component, root and local field count to ViewDataBinding first and then assigns its
 * view arguments one by one in the order they arrive.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ScrollDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton allImage;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * topLayout, middleLayout, contentCopyButton3 and contentCopyButton4 are ConstraintLayouts. Any click behaviour comes from
   * listeners set on them.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout contentCopyButton3;

  @NonNull
  public final ConstraintLayout contentCopyButton4;

  /**
   * includedBinding is held as a RecyclerSectionBinding rather than a View. Its views are reached through
   * that object.
   */
  @NonNull
  public final RecyclerSectionBinding includedBinding;

  /**
   * A NestedScrollView allows only one direct child; scrolling to a view inside it is done with
   * scrollTo or smoothScrollTo on this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView noContactsText;

  @NonNull
  public final TextView pageHeader;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * secondList, firstList and thirdList
   * each need their own adapter and LayoutManager. Without a LayoutManager, a RecyclerView lays
   * out nothing.
   */
  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final Guideline pageGuideline;

  @NonNull
  public final ConstraintLayout recyclerViewLayout;

  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * scanText, scanText1 and imageProfile are ImageViews. They take drawables, not text.
   */
  @NonNull
  public final ImageView scanText;

  @NonNull
  public final ImageView scanText1;

  @NonNull
  public final ImageView imageProfile;

  /**
   * heroCard is filled from the constructor argument scanView, and imageProfile from scanText2;
   * these are the two fields whose argument names differ.
   */
  @NonNull
  public final CardView heroCard;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ConstraintLayout storeViewLayout;

  @NonNull
  public final TextView tv1;

  /**
   * setProgress values are clamped to the bar's min and max, and a bar in indeterminate mode
   * ignores them.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * firstDivider, view29, walkthroughViewLine and bottomLine are plain Views with no text or
   * image; they show only their background at their laid-out size.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View view29;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final View walkthroughViewLine;

  /**
   * pageGuideline, workaroundGuideline and bottomGuideline draw nothing; moving one with
   * setGuidelinePercent or setGuidelineBegin shifts every view constrained to it.
   */
  @NonNull
  public final Guideline workaroundGuideline;

  /**
   * The six serviceText fields are distinct TextViews told apart by suffix, serviceText first and
   * then serviceText1 to serviceText5, so text meant for the third one goes to serviceText2.
   */
  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView serviceText1;

  @NonNull
  public final TextView serviceText2;

  @NonNull
  public final TextView serviceText3;

  @NonNull
  public final TextView serviceText4;

  @NonNull
  public final TextView serviceText5;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final View bottomLine;

  /**
   * There are forty-three positional parameters, including runs of the same type such as
   * topLayout, middleLayout, contentCopyButton3, contentCopyButton4 and serviceText to serviceText5. A reordered call
   * still compiles but binds the wrong views.
   */
  public ScrollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton allImage, MaterialButton actionButton, ConstraintLayout topLayout,
      ConstraintLayout middleLayout, ConstraintLayout contentCopyButton3,
      ConstraintLayout contentCopyButton4, RecyclerSectionBinding includedBinding,
      NestedScrollView scrollView, TextView noContactsText, TextView pageHeader,
      ConstraintLayout parentLayout, RecyclerView secondList, Guideline pageGuideline,
      ConstraintLayout recyclerViewLayout, ConstraintLayout resultView, ImageView firstIcon,
      ImageView secondIcon, ImageView scanText, ImageView scanText1, ImageView scanText2,
      CardView scanView, ConstraintLayout searchLayout, ConstraintLayout searchView,
      RecyclerView firstList, ConstraintLayout storeViewLayout, TextView tv1,
      ProgressBar progress, View firstDivider, View view29, ConstraintLayout footerLayout,
      RecyclerView thirdList, View walkthroughViewLine,
      Guideline workaroundGuideline, TextView serviceText, TextView serviceText1,
      TextView serviceText2, TextView serviceText3, TextView serviceText4, TextView serviceText5,
      ConstraintLayout bottomLayout, Guideline bottomGuideline, TextView bottomText,
      View bottomLine) {
    // The root and local field count reach ViewDataBinding before any field is set; the
    // assignments after it do no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allImage = allImage;
    this.actionButton = actionButton;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.contentCopyButton3 = contentCopyButton3;
    this.contentCopyButton4 = contentCopyButton4;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.noContactsText = noContactsText;
    this.pageHeader = pageHeader;
    this.parentLayout = parentLayout;
    this.secondList = secondList;
    this.pageGuideline = pageGuideline;
    this.recyclerViewLayout = recyclerViewLayout;
    this.resultView = resultView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.scanText = scanText;
    this.scanText1 = scanText1;
    this.imageProfile = scanText2;
    this.heroCard = scanView;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.firstList = firstList;
    this.storeViewLayout = storeViewLayout;
    this.tv1 = tv1;
    this.progress = progress;
    this.firstDivider = firstDivider;
    this.view29 = view29;
    this.footerLayout = footerLayout;
    this.thirdList = thirdList;
    this.walkthroughViewLine = walkthroughViewLine;
    this.workaroundGuideline = workaroundGuideline;
    this.serviceText = serviceText;
    this.serviceText1 = serviceText1;
    this.serviceText2 = serviceText2;
    this.serviceText3 = serviceText3;
    this.serviceText4 = serviceText4;
    this.serviceText5 = serviceText5;
    this.bottomLayout = bottomLayout;
    this.bottomGuideline = bottomGuideline;
    this.bottomText = bottomText;
    this.bottomLine = bottomLine;
  }
}
