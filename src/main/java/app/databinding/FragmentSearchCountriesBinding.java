/*
 * Abstract binding for a country search screen. It keeps the empty-state image and text, a state
 * flipper, a header, the results list, the search input and a frame. Its static inflate helpers
 * build the binding from the fragment_search_countries layout without attaching it to a parent, so
 * the caller adds the root view where it belongs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class FragmentSearchCountriesBinding extends ViewDataBinding {
    public final ImageView emptyImage;

    public final TextView emptyText;

    public final ViewFlipper stateFlipper;

    public final EltaRaHeader headerView;

    public final RecyclerView list;

    public final AppCompatEditText searchInput;

    public final FrameLayout shimmer;

    public FragmentSearchCountriesBinding(Object obj, View view, int i, ImageView emptyImage, TextView emptyText, ViewFlipper stateFlipper, EltaRaHeader headerView, RecyclerView countriesList, AppCompatEditText searchInput, FrameLayout containerFrame) {
        super(obj, view, i);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.stateFlipper = stateFlipper;
        this.headerView = headerView;
        // Field names differ from parameter names here: countriesList is stored as list, and
        // containerFrame is stored as shimmer.
        this.list = countriesList;
        this.searchInput = searchInput;
        this.shimmer = containerFrame;
    }

    public static FragmentSearchCountriesBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Inflates with a null parent and attachToParent set to false, so the root is detached. The
     * obj argument is the binding component, and the result is cast to this type.
     */
    public static FragmentSearchCountriesBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentSearchCountriesBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragment_search_countries, null, false, obj);
    }
}
