/*
 * Holds final references to a list screen: back button, title, item RecyclerView, empty-state
 * layout and text, loading bar, a content container and a footer. The constructor passes the first
 * three arguments to ViewDataBinding and stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final TextView titleText;

  /**
   * A RecyclerView shows no rows until it has both a layout manager and an adapter, and neither is
   * set by this binding.
   */
  public final RecyclerView itemsList;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  public final ProgressBar loadingBar;

  public final RelativeLayout contentLayout;

  public final TextView footerText;

  public RecyclerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, TextView titleText, RecyclerView itemsList,
      LinearLayout emptyLayout, TextView emptyText, ProgressBar loadingBar,
      RelativeLayout contentLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }
}
