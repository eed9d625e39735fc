/*
 * Holds references to the views of a detail layout: a title, a close button, seven numbered text
 * views, two images, two guidelines, two dividers, a progress bar and a content container. It
 * declares no inflate method. The constructor stores each view it is given in the public final
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageButton closeButton;
    /**
     * Guidelines are invisible ConstraintLayout anchors; changing one with setGuidelinePercent or
     * setGuidelineBegin moves every view constrained to it.
     */
    public final Guideline guidelineOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final Guideline guidelineTwo;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView textThree;
    public final ProgressBar loadingBar;
    public final ConstraintLayout contentLayout;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    /**
     * The dividers are plain Views, so only generic properties such as visibility or background
     * apply without a cast.
     */
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * Each argument is assigned directly and unchecked, so a null view produces a null field.
     * Several neighbouring parameters share a type, so swapping two of them still compiles but
     * binds the wrong views.
     */
    public DetailScreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TextView titleText, ImageButton closeButton,
          Guideline guidelineOne, TextView textOne, TextView textTwo,
          Guideline guidelineTwo, ImageView imageOne,
          ImageView imageTwo, TextView textThree,
          ProgressBar loadingBar, ConstraintLayout contentLayout,
          TextView textFour, TextView textFive, TextView textSix,
          TextView textSeven, View dividerOne,
          View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.guidelineOne = guidelineOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.guidelineTwo = guidelineTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textThree = textThree;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }
}
