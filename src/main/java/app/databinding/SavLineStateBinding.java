/*
 * Binds a state screen with a header, image, progress bar, subtitle, empty text, an action text
 * and a FrameLayout container. The inflate methods build it from
 * LayoutIds.fragment_sav_line_state, and each view is kept in a final public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Holds final references to one layout's views, including the custom EltaRaHeader.
 */
public abstract class SavLineStateBinding extends ViewDataBinding {


  public final TextView actionButton;

  public final TextView subtitleText;

  public final FrameLayout container;

  public final EltaRaHeader header;

  public final ImageView image;

  public final ProgressBar progress;

  public final TextView emptyText;

  public SavLineStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout container, EltaRaHeader header,
      ImageView image, ProgressBar progressBar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText parameter is stored as actionButton, and progressBar below is stored as
    // progress; the remaining fields share their parameter's name.
    this.actionButton = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.header = header;
    this.image = image;
    this.progress = progressBar;
    this.emptyText = emptyText;
  }

  /**
   * Convenience overload that returns the same kind of binding as inflate(inflater, null).
   */
  public static SavLineStateBinding inflate(LayoutInflater inflater) {
    // The default component is fetched but a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static SavLineStateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Detached inflation: the caller must attach the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_sav_line_state, null, false, component);
  }
}
