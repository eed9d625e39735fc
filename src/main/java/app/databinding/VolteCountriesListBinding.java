/*
 * Abstract binding for the fragment_volte_countries_list layout. It holds a ViewFlipper, a header,
 * a RecyclerView, a search field with its TextInputLayout, a ShimmerFrameLayout and a text named
 * emptyText. The static inflate methods create the concrete binding for that layout through
 * ViewDataBinding.inflateInternal and return it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class VolteCountriesListBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView emptyText;

  /**
   * Parameters countriesList, searchInput and shimmerContainer land in list, searchEditText and
   * shimmer, so an argument's position, not its name, picks the field.
   */
  public VolteCountriesListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ViewFlipper viewFlipper, @NonNull EltaRaHeader header,
      @NonNull RecyclerView countriesList, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFlipper = viewFlipper;
    this.header = header;
    this.list = countriesList;
    this.searchEditText = searchInput;
    this.searchLayout = searchLayout;
    this.shimmer = shimmerContainer;
    this.emptyText = emptyText;
  }

  @NonNull
  public static VolteCountriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VolteCountriesListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in its own container.
    return ViewDataBinding.<VolteCountriesListBinding>inflateInternal(inflater, LayoutIds.fragment_volte_countries_list, null, false, component);
  }
}
