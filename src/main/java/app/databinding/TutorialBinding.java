/*
 * Binds the tutorial screen's views to public final fields and provides two static inflate
 * methods. Both inflate methods pass a null parent and attachToRoot false to
 * ViewDataBinding.inflateInternal, so the returned root is not attached to any container. Four
 * fields take arguments under different names, as noted on each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Views of the tutorial screen, including the app's own EltaRaHeader view.
 */
public abstract class TutorialBinding extends ViewDataBinding {
  /**
   * Set from the titleText argument.
   */
  @NonNull
  public final TextView tutorialDescription;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final TextView subtitleText;

  /**
   * Set from the itemsList argument.
   */
  @NonNull
  public final RecyclerView stepsRecyclerView;

  /**
   * Set from the progressBar argument.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView skipText;

  /**
   * Set from the doneText argument, not from titleText, which fills tutorialDescription.
   */
  @NonNull
  public final TextView tutorialTitle;

  public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EltaRaHeader header, TextView subtitleText, RecyclerView itemsList,
      ProgressBar progressBar, NestedScrollView scrollView, TextView nextText, TextView skipText,
      TextView doneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialDescription = titleText;
    this.header = header;
    this.subtitleText = subtitleText;
    this.stepsRecyclerView = itemsList;
    this.loader = progressBar;
    this.scrollView = scrollView;
    this.nextText = nextText;
    this.skipText = skipText;
    this.tutorialTitle = doneText;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so the two-argument form inflates with no custom binding
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout's binding is a different class.
    return (TutorialBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_eltara_tutorial, null, false, component);
  }
}
