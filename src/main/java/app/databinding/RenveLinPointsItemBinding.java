/*
 * Binds the points item layout, with barriers, a group, texts and an icon as final fields, and
 * three bindable variables: a Boolean selected flag, a PointsItem and a title string. Values go in
 * through abstract setters that a concrete subclass implements; only selected has a getter, which
 * reads the field. The static inflate overloads load the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.PointsItem;

public abstract class RenveLinPointsItemBinding extends ViewDataBinding {

  /**
   * A Barrier takes its position from the farthest edge of the views it references, so longer text
   * in those views moves anything constrained to topBarrier or bottomBarrier.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final ImageView pointsIcon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, overriding
   * visibility set on those views one by one.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  /**
   * selected is a boxed Boolean, so besides true and false it can hold null.
   */
  @Bindable
  public Boolean selected;

  @Bindable
  public PointsItem points;

  @Bindable
  public String title;

  public RenveLinPointsItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier,
      @NonNull TextView pointsText, @NonNull TextView expiryText, @NonNull ImageView pointsIcon,
      @NonNull Group detailsGroup, @NonNull TextView descriptionText, @NonNull TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.pointsText = pointsText;
    this.expiryText = expiryText;
    this.pointsIcon = pointsIcon;
    this.detailsGroup = detailsGroup;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Returns the field as it stands, which is null until something assigns it; unboxing that null
   * into a boolean throws NullPointerException.
   */
  @Nullable
  public Boolean getSelected() {
      return selected;
  }

  public abstract void setPoints(@Nullable PointsItem points);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static RenveLinPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static RenveLinPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes false for attachToParent with no parent, so a list adapter using this factory gets a
    // detached root for its view holder.
    return ViewDataBinding.<RenveLinPointsItemBinding>inflateInternal(inflater, LayoutIds.club_inwi_points_item, null, false, _bindingComponent);
  }
}
