/*
 * Binds the fragment_offres_ftth layout: a ViewFlipper, a RecyclerView, a NestedScrollView and a
 * ShimmerFrameLayout placeholder, each kept in a public final field. The static inflate overloads
 * inflate that layout with no parent and cast the result to this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class OffresFtthBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final ViewFlipper flipper;

    public final NestedScrollView scrollView;

    public final ShimmerFrameLayout shimmer;

    /**
     * The parameters recyclerView and shimmerLayout are stored in the fields list and shimmer.
     * Every argument has a distinct type, so a misordered call does not compile.
     */
    public OffresFtthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ViewFlipper flipper, RecyclerView recyclerView, NestedScrollView scrollView,
                                ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipper = flipper;
        this.list = recyclerView;
        this.scrollView = scrollView;
        this.shimmer = shimmerLayout;
    }

    /**
     * Passes a null component to the two-argument overload, which inflates the layout unattached.
     * The caller must add the returned root view to a hierarchy.
     */
    public static OffresFtthBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static OffresFtthBinding inflate(LayoutInflater inflater,
                                            Object component) {
        return (OffresFtthBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_offres_ftth, null,
                false, component);
    }
}
