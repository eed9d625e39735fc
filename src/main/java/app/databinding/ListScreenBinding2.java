/*
 * Holds final references to a list screen's views: a root layout, an empty-state text, a recycler
 * view, a toolbar layout with a shadow view, a bottom bar and a footer with its text. No inflate
 * method or bindable variable is declared, so a concrete subclass builds it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * emptyText and itemsList are independent views; this class never hides one when the other has
   * content, so the caller switches their visibility.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  public ListScreenBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout rootLayout, @NonNull TextView emptyText,
      @NonNull RecyclerView itemsList, @NonNull RelativeLayout toolbarLayout, @NonNull View shadow,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
    this.itemsList = itemsList;
    this.toolbarLayout = toolbarLayout;
    this.shadow = shadow;
    this.bottomBar = bottomBar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}
