/*
 * Keeps final references to a list screen header: a text, a back button, a recycler view, a
 * Material action button, an icon with two texts, two plain views and a footer layout with its
 * text. With no inflate method or bindable variable, a concrete subclass supplies the views and
 * callers fill them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView appelText;

  @NonNull
  public final ImageButton backButton;

  /**
   * itemsList shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView descriptionText;

  /**
   * endView and startView are plain Views, and the constructor takes endView before startView, so
   * a subclass must pass them in that order.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final View startView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  public ListHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView appelText, @NonNull ImageButton backButton,
      @NonNull RecyclerView itemsList, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconImage, @NonNull TextView firstText, @NonNull TextView descriptionText,
      @NonNull View endView, @NonNull View startView,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appelText = appelText;
    this.backButton = backButton;
    this.itemsList = itemsList;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.descriptionText = descriptionText;
    this.endView = endView;
    this.startView = startView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
