/*
 * Holds the views of a map layout. These include an address auto-complete field inside a search
 * input layout, a custom map focus view inside a frame, pin, zoom and locate controls, info, error
 * and loading cards, a ViewFlipper, a fragment container, a blur view, and confirm, cancel and
 * search-area buttons. Instances come from the static inflate methods, which inflate the layout
 * with no parent and cast the binding. The constructor copies each view into a final field, often
 * under a name that differs from its parameter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaMapFocusView;
import eightbitlab.com.blurview.BlurView;

public abstract class FtthMapBinding extends ViewDataBinding {

    public final MaterialAutoCompleteTextView address;
    public final ImageView blurredMap;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView errorLayout;
    public final ViewFlipper viewFlipper;
    public final EltaRaMapFocusView mapView;
    public final FrameLayout mapContainer;
    public final ImageView icPin;
    public final MaterialCardView infoLayout;
    public final TextView tvInfo;
    public final MaterialCardView loadingLayout;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout sheetContainer;
    public final ProgressBar progress;
    public final MaterialButton confirmButton;
    public final TextInputLayout searchInputLayout;
    public final FrameLayout searchLayout;
    public final View overlayView;
    public final ImageView zoomInBtn;
    public final MaterialCardView infoCard;
    public final ImageView zoomOutBtn;
    public final MaterialButton cancelButton;
    public final FrameLayout locateBtn;
    public final MaterialButton zoomOutErrorBtn;
    public final MaterialButton searchAeraBtn;
    public final BlurView blurView;

    /**
     * Parameters are mapped to fields by position, and several share a type (ImageView,
     * MaterialCardView, FrameLayout, MaterialButton). Their order must therefore match the
     * assignments below exactly, or views of the same type end up in the wrong fields.
     */
    public FtthMapBinding(Object component, View root, int i, MaterialAutoCompleteTextView searchAutoComplete, ImageView iconImage, ConstraintLayout rootLayout, MaterialCardView firstCard, ViewFlipper viewFlipper, EltaRaMapFocusView mapView, FrameLayout mapContainer, ImageView markerImage, MaterialCardView searchCard, TextView searchText, MaterialCardView listCard, FragmentContainerView fragmentContainer, FrameLayout sheetContainer, ProgressBar loadingBar, MaterialButton confirmButton, TextInputLayout searchInputLayout, FrameLayout overlayContainer, View overlayView, ImageView locateImage, MaterialCardView infoCard, ImageView closeImage, MaterialButton cancelButton, FrameLayout locateBtn, MaterialButton zoomOutErrorBtn, MaterialButton searchAeraBtn, BlurView blurView) {
        super(component, root, i);
        // The auto-complete parameter searchAutoComplete is exposed as address, and on the next
        // line iconImage is exposed as blurredMap.
        this.address = searchAutoComplete;
        this.blurredMap = iconImage;
        this.rootLayout = rootLayout;
        // The MaterialCardView arguments firstCard, searchCard and listCard become errorLayout,
        // infoLayout and loadingLayout respectively, and searchText becomes tvInfo.
        this.errorLayout = firstCard;
        this.viewFlipper = viewFlipper;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.icPin = markerImage;
        this.infoLayout = searchCard;
        this.tvInfo = searchText;
        this.loadingLayout = listCard;
        this.fragmentContainer = fragmentContainer;
        this.sheetContainer = sheetContainer;
        this.progress = loadingBar;
        this.confirmButton = confirmButton;
        this.searchInputLayout = searchInputLayout;
        // The FrameLayout passed as overlayContainer is exposed as searchLayout.
        this.searchLayout = overlayContainer;
        this.overlayView = overlayView;
        // locateImage becomes zoomInBtn, and closeImage becomes zoomOutBtn; both are plain
        // ImageViews, not button widgets.
        this.zoomInBtn = locateImage;
        this.infoCard = infoCard;
        this.zoomOutBtn = closeImage;
        this.cancelButton = cancelButton;
        this.locateBtn = locateBtn;
        this.zoomOutErrorBtn = zoomOutErrorBtn;
        this.searchAeraBtn = searchAeraBtn;
        this.blurView = blurView;
    }

    /**
     * Delegates with a null component to the two-argument overload.
     */
    public static FtthMapBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and attachToParent false, so the root view comes back detached and
     * the caller must add it to a container. A binding of another type makes the cast throw
     * ClassCastException.
     */
    public static FtthMapBinding inflate(LayoutInflater inflater, Object component) {
        return (FtthMapBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_ftth_map,
                null,
                false,
                component
        );
    }
}
