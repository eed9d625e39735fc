/*
 * Holds typed references to the views of a card header layout so callers reach them through fields
 * rather than lookups by id. The constructor passes the binding component, the root view and a
 * local field count to ViewDataBinding, then stores each remaining view argument in the field of
 * the same name. All twelve fields are final and assigned only there, so the set of views is fixed
 * for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView keyHolder;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout expanded;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView valueHolder;

  @NonNull
  public final ConstraintLayout labels;

  public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout8, CardView cardView, TextView headTitle,
      ConstraintLayout constraintLayout9, TextView keyHolder, TextView textView16,
      ImageView rightArrow, ConstraintLayout expanded, TextView textView40, TextView textView41,
      TextView valueHolder, ConstraintLayout labels) {
    // The superclass is set up before any field is assigned; the assignments that follow do no
    // null checks, so @NonNull here is an annotation only and is not enforced by this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout8 = constraintLayout8;
    this.cardView = cardView;
    this.headTitle = headTitle;
    this.constraintLayout9 = constraintLayout9;
    this.keyHolder = keyHolder;
    this.textView16 = textView16;
    this.rightArrow = rightArrow;
    this.expanded = expanded;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.valueHolder = valueHolder;
    this.labels = labels;
  }
}
