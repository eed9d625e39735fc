/*
 * Holds direct references to the views of a list layout (back and refresh buttons, title,
 * RecyclerView, toolbar, images, card, progress bar and empty-state text) and creates instances by
 * inflating LayoutIds.fragment_acquisition_mdn_list. The three-argument inflate delegates to the
 * four-argument one with a null binding component, which passes the layout id, parent and attach
 * flag to ViewDataBinding.inflateInternal. The constructor receives each view already located and
 * stores it in a public final field, so no field can point to another view after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;

public abstract class AcquisitionMdnListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final RelativeLayout toolbarLayout;
    public final ConstraintLayout contentLayout;
    public final ImageButton refreshButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final CardView cardView;
    public final ProgressBar progress;
    public final TextView emptyText;

    /**
     * Arguments map one-to-one onto fields in declaration order, except that the loadingBar
     * argument is stored in the field named progress.
     */
    public AcquisitionMdnListBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageButton backButton,
          RecyclerView itemList, TextView titleText,
          RelativeLayout toolbarLayout, ConstraintLayout contentLayout,
          ImageButton refreshButton, ImageView imageOne,
          ImageView imageTwo, CardView cardView, ProgressBar loadingBar,
          TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.itemList = itemList;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.refreshButton = refreshButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardView = cardView;
    this.progress = loadingBar;
    this.emptyText = emptyText;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for the inflated root.
   */
  public static AcquisitionMdnListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes the caller's component unchanged with the fixed layout id; a null root means the
   * inflated root gets no parent layout parameters.
   */
  public static AcquisitionMdnListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_acquisition_mdn_list, root,
        attachToRoot, component);
  }
}
