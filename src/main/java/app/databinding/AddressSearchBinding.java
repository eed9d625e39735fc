/*
 * Holds typed references to the views of the address search layout, so callers reach them without
 * lookups. The static inflate methods build LayoutIds.fragment_address_search through
 * ViewDataBinding.inflateInternal. Because this class is abstract, the object returned is a
 * concrete subclass, which must pass the seven views to the constructor here. Each field is final
 * and assigned once there, so the view set never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class AddressSearchBinding extends ViewDataBinding {

    public final NestedScrollView scrollContainer;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView resultsList;

    public final TextView titleView;

    /**
     * Parameter names differ from the fields: addressFlipper goes to flipper, addressesList to
     * resultsList, enterAddressLayout to scrollContainer, searchInputEditText to searchInput and
     * warningText to footerText.
     */
    public AddressSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ViewFlipper addressFlipper
            , RecyclerView addressesList
            , NestedScrollView enterAddressLayout
            , AppCompatEditText searchInputEditText
            , ShimmerFrameLayout shimmerFrameLayout
            , TextView warningText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.flipper = addressFlipper;
        this.resultsList = addressesList;
        this.scrollContainer = enterAddressLayout;
        this.searchInput = searchInputEditText;
        this.shimmerLayout = shimmerFrameLayout;
        this.footerText = warningText;
    }

    public final ViewFlipper flipper;

    public final AppCompatEditText searchInput;

    public final TextView footerText;

    public static AddressSearchBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the two-argument form.
        return inflate(inflater, null);
    }

    public static AddressSearchBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back unattached, and the
        // caller must add it to a view hierarchy.
        return (AddressSearchBinding) ViewDataBinding.<AddressSearchBinding>inflateInternal(inflater, LayoutIds.fragment_address_search, null, false, bindingComponent);
    }

}
