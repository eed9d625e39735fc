/*
 * Holds references to the views of a list screen layout: a card, a title and subtitle, four
 * images, three numbered texts, a progress bar, a RecyclerView and a footer with its own text. It
 * has no inflate method and no variables. The constructor stores each view in the public final
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView textOne;
    public final ProgressBar loadingBar;
    public final ImageView imageFour;
    public final TextView textTwo;
    /**
     * Renders no rows until it has both a layout manager and an adapter.
     */
    public final RecyclerView itemList;
    public final TextView textThree;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;

    /**
     * Parameter order matches field declaration order. Neighbouring parameters share a type, as
     * imageTwo and imageThree do, so a swapped argument compiles and binds the wrong view.
     */
    public ListScreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView imageOne, CardView cardView,
          TextView titleText, TextView subtitleText,
          ConstraintLayout contentLayout, ImageView imageTwo,
          ImageView imageThree, TextView textOne, ProgressBar loadingBar,
          ImageView imageFour, TextView textTwo, RecyclerView itemList,
          TextView textThree, ConstraintLayout footerLayout,
          TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.loadingBar = loadingBar;
    this.imageFour = imageFour;
    this.textTwo = textTwo;
    this.itemList = itemList;
    this.textThree = textThree;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
