/*
 * Binds the identification steps fragment layout, an EltaRaHeader, a FragmentContainerView and a
 * RecyclerView of steps. The two static inflate overloads load it through
 * ViewDataBinding.inflateInternal with no parent, so the caller attaches the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class IdentificationStepsBinding extends ViewDataBinding {

  @NonNull
  public final EltaRaHeader header;

  /**
   * FragmentContainerView only hosts fragments, which a FragmentManager transaction places against
   * its view id; this field gives no other way in.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * stepsList shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView stepsList;

  public IdentificationStepsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EltaRaHeader header,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RecyclerView stepsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.fragmentContainer = fragmentContainer;
    this.stepsList = stepsList;
  }

  @NonNull
  public static IdentificationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static IdentificationStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IdentificationStepsBinding>inflateInternal(inflater, LayoutIds.fragment_identification_steps, null, false, _bindingComponent);
  }
}
