/*
 * Abstract data-binding holder for a list screen. The constructor receives each view once and
 * stores it in a final public field, so callers reach the RecyclerView, button, image, texts,
 * container and empty-state text directly, without repeated lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionListBinding extends ViewDataBinding {


  public final RecyclerView recyclerView;

  public final MaterialButton actionButton;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout container;

  public final TextView emptyText;

  public ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionsList, MaterialButton actionButton, ImageView image, TextView titleText,
      TextView subtitleText, ConstraintLayout container, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The actionsList parameter is kept as recyclerView; every other parameter goes to the field
    // of the same name.
    this.recyclerView = actionsList;
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.emptyText = emptyText;
  }
}
