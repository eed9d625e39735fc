/*
 * Keeps typed references to the views of a ConstraintLayout-based layout that includes four
 * Barrier helpers, a RecyclerView and a ProgressBar. No inflate method is declared here, so a
 * subclass must call the constructor with views that are already inflated. The constructor copies
 * each argument into the field of the same name, in the same order. Every field is final and
 * marked @NonNull, so the references stay fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BarrierLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  /**
   * A Barrier is a ConstraintLayout helper that places itself at the outer edge of a group of
   * referenced views. It draws nothing itself.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * No adapter or layout manager is set on the list here. The field only gives access to the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView noteText;

  /**
   * Twenty-seven views follow the three base arguments. Several neighbouring parameters share a
   * type, so passing them in the wrong order still compiles but binds views to the wrong fields.
   */
  public BarrierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, Barrier topBarrier, Barrier bottomBarrier, Barrier startBarrier,
      Barrier endBarrier, TextView actionText, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout, TextView labelText, TextView titleText, TextView subtitleText,
      ConstraintLayout headerLayout, TextView captionText, ImageView thumbImage,
      ImageView badgeImage, ImageView leftImage, ImageView rightImage, RecyclerView listView,
      ProgressBar loadingBar, ImageView closeImage, TextView hintText,
      ConstraintLayout bodyLayout, TextView valueText, TextView amountText, TextView detailText,
      ConstraintLayout footerLayout, TextView noteText) {
    // ViewDataBinding keeps the root view for getRoot() and uses _localFieldCount to size its
    // tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.closeImage = closeImage;
    this.hintText = hintText;
    this.bodyLayout = bodyLayout;
    this.valueText = valueText;
    this.amountText = amountText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
  }
}
