/*
 * Declares an abstract binding holding final references to a layout's views: a back button, a
 * FloatingActionButton, the root, a RecyclerView, the emptyText view and a divider. A subclass
 * supplies them to the constructor, which forwards component, root and observable-field count to
 * ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FloatingActionButton addButton, ConstraintLayout rootLayout,
      RecyclerView itemList, TextView emptyText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.addButton = addButton;
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.divider = divider;
  }
}
