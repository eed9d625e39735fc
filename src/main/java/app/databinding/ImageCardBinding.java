/*
 * Holds final references to a card's views, an ImageButton, two Barriers, four TextViews, a
 * CardView, an ImageView and a ProgressBar, assigned by the constructor after ViewDataBinding gets
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgButton;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final CardView errorView;

  @NonNull
  public final ImageView freebiesOfferImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView7;

  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgButton, Barrier barrier1, Barrier barrier2, TextView day,
      TextView textView38, TextView textView39, CardView cardView9, ImageView freebiesOfferImage,
      ProgressBar progressBar, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgButton = imgButton;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.day = day;
    this.textView38 = textView38;
    this.textView39 = textView39;
    // The argument cardView9 fills errorView and progressBar fills progress; the other eight view
    // arguments keep their names.
    this.errorView = cardView9;
    this.freebiesOfferImage = freebiesOfferImage;
    this.progress = progressBar;
    this.textView7 = textView7;
  }
}
