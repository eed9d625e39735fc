/*
 * Holds typed references to the views of one layout: a header, a fragment container and a recycler
 * view, all set once in the constructor. The static inflate methods build the view tree from a
 * layout resource and cast the library's result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class ChangeOfferStepsBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public final RecyclerView recyclerView;

    public final EltaRaHeader header;

    public ChangeOfferStepsBinding(Object bindingComponent, View root, int localFieldCount,
                                   EltaRaHeader header, FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;

    }

    public static ChangeOfferStepsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);

    }

    /**
     * Passes a null parent with attachToParent set to false, so the returned root has no parent
     * and the caller must add it to a view hierarchy.
     */
    public static ChangeOfferStepsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ChangeOfferStepsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_change_offer_steps, null, false, bindingComponent);

    }

}
