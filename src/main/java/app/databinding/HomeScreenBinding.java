/*
 * Holds references to every view of a large home layout: a frame container, a header and a bottom
 * bar, many ConstraintLayout sections and cards, rows of labels, values, captions and detail
 * texts, a RecyclerView, icons, a progress bar and a confirm view. There is no inflate method, so
 * an instance only exists once a subclass is constructed with all views already found. The
 * constructor stores each argument in the field declared at the same position. All fields are
 * public and final, so callers read them directly but cannot swap a view after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeScreenBinding extends ViewDataBinding {
    /**
     * A FrameLayout stacks its children on top of each other, so anything added to it at runtime
     * overlaps rather than lines up.
     */
    public final FrameLayout frameContainer;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ConstraintLayout sixthLayout;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final LinearLayout actionRow;
    public final TextView footerText;
    /**
     * Shows nothing until a layout manager and an adapter are set; nothing in this class sets
     * either.
     */
    public final RecyclerView itemList;
    public final ConstraintLayout itemCardOne;
    public final ConstraintLayout itemCardTwo;
    public final ConstraintLayout itemCardThree;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final View divider;
    public final LinearLayout contentRow;
    public final ConstraintLayout summaryCard;
    public final TextView summaryText;
    public final LinearLayout buttonRow;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final ConstraintLayout infoCardOne;
    public final ConstraintLayout infoCardTwo;
    /**
     * This class never changes its visibility; showing or hiding it is left to code holding the
     * binding.
     */
    public final ProgressBar progressBar;
    public final LinearLayout extraRow;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final ImageView badgeIcon;
    /**
     * Filled from the constructor's badgeCard argument, not from a parameter of the same name.
     */
    public final ConstraintLayout simTypeLayout;
    public final TextView badgeText;
    public final RelativeLayout bottomBar;
    /**
     * The nine detail texts, detailOne to detailNine, are separate fields rather than an array, so
     * code filling them in a loop must name each one.
     */
    public final TextView detailOne;
    public final TextView detailTwo;
    public final TextView detailThree;
    public final TextView detailFour;
    public final TextView detailFive;
    public final TextView detailSix;
    public final TextView detailSeven;
    public final TextView detailEight;
    public final TextView detailNine;
    public final View footerDivider;
    /**
     * Declared as a plain View, so setOnClickListener works directly but any button-specific
     * method needs a cast.
     */
    public final View confirmBtn;
    public final TextView totalText;

    /**
     * The only argument whose field has a different name is badgeCard, which ends up in
     * simTypeLayout; every other argument fills its namesake. Many neighbouring parameters share a
     * type (for example the ConstraintLayout and TextView runs), so reordering them without
     * updating callers still compiles but silently binds the wrong views.
     */
    public HomeScreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, FrameLayout frameContainer,
          RelativeLayout headerLayout, TextView titleText,
          ConstraintLayout topLayout, ConstraintLayout secondLayout,
          ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
          ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
          TextView subtitleText, TextView labelOne, TextView labelTwo,
          TextView labelThree, TextView labelFour, LinearLayout actionRow,
          TextView footerText, RecyclerView itemList,
          ConstraintLayout itemCardOne, ConstraintLayout itemCardTwo,
          ConstraintLayout itemCardThree, ImageView iconOne,
          ImageView iconTwo, ImageView iconThree, View divider,
          LinearLayout contentRow, ConstraintLayout summaryCard,
          TextView summaryText, LinearLayout buttonRow,
          TextView valueOne, TextView valueTwo, TextView valueThree,
          TextView valueFour, ConstraintLayout infoCardOne,
          ConstraintLayout infoCardTwo, ProgressBar progressBar,
          LinearLayout extraRow, TextView captionOne,
          TextView captionTwo, ImageView badgeIcon,
          ConstraintLayout badgeCard, TextView badgeText,
          RelativeLayout bottomBar, TextView detailOne,
          TextView detailTwo, TextView detailThree,
          TextView detailFour, TextView detailFive, TextView detailSix,
          TextView detailSeven, TextView detailEight,
          TextView detailNine, View footerDivider, View confirmBtn, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.actionRow = actionRow;
    this.footerText = footerText;
    this.itemList = itemList;
    this.itemCardOne = itemCardOne;
    this.itemCardTwo = itemCardTwo;
    this.itemCardThree = itemCardThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.divider = divider;
    this.contentRow = contentRow;
    this.summaryCard = summaryCard;
    this.summaryText = summaryText;
    this.buttonRow = buttonRow;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.infoCardOne = infoCardOne;
    this.infoCardTwo = infoCardTwo;
    this.progressBar = progressBar;
    this.extraRow = extraRow;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.badgeIcon = badgeIcon;
    this.simTypeLayout = badgeCard;
    this.badgeText = badgeText;
    this.bottomBar = bottomBar;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.footerDivider = footerDivider;
    this.confirmBtn = confirmBtn;
    this.totalText = totalText;
  }
}
