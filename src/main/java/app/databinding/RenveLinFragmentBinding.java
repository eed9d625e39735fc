/*
 * Binds a fragment layout with a custom header, a FragmentContainerView, a ProgressBar, a
 * NestedScrollView, an offer spinner, an empty-state text and a creation button view. The static
 * inflate methods build it from the fragment_club_inwi_refonte layout id. A concrete subclass
 * passes the resolved views to the constructor, which stores them under field names that partly
 * differ from the parameter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class RenveLinFragmentBinding extends ViewDataBinding {
    /**
     * Delegates with a null component. The getDefaultComponent call does not change which
     * component is passed.
     */
    public static RenveLinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static RenveLinFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller, such as a fragment
        // returning its view, must place the root.
        return (RenveLinFragmentBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_club_inwi_refonte,
                null,
                false,
                component
        );
    }

    /**
     * Set from the fragmentContainer parameter.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostRenveLin;
    @NonNull
    public final com.eltara.ma.app.common.design.customViews.EltaRaHeader header;
    @NonNull
    public final android.widget.TextView emptyText;
    /**
     * Set from the offerSpinner parameter.
     */
    @NonNull
    public final com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner spinnerLayout;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final View creationButton;

    /**
     * Layout order: header, fragment container, progress bar, scroll view, spinner, empty text,
     * creation button.
     */
    public RenveLinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.eltara.ma.app.common.design.customViews.EltaRaHeader header
            , androidx.fragment.app.FragmentContainerView fragmentContainer
            , android.widget.ProgressBar progressBar
            , androidx.core.widget.NestedScrollView scrollView
            , com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner offerSpinner
            , android.widget.TextView emptyText
            , View creationButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.navHostRenveLin = fragmentContainer;
        // The progressBar parameter is stored as progress.
        this.progress = progressBar;
        this.scrollView = scrollView;
        this.spinnerLayout = offerSpinner;
        this.emptyText = emptyText;
        this.creationButton = creationButton;
    }
}
