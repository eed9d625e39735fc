/*
 * Holds typed references to the views of one inflated layout and inflates that layout. A subclass
 * passes the views to the constructor in its parameter order, and the constructor stores each one
 * in a public final field, so callers reach the widgets without findViewById. The two static
 * inflate methods are the entry points. Both inflate LayoutIds.eltara_cin_input_layout with no
 * parent and cast the result of ViewDataBinding.inflateInternal to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class CinInputLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout stepperHeader;

    @NonNull
    public final TextView cinLabel1;

    @NonNull
    public final TextView cinLabel2;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final EltaRaHeader header;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ProgressBar secondaryLoadingBar;

    @NonNull
    public final TextView tvHeaders;

    @NonNull
    public final TextView tvHeadersappConnect;

    @NonNull
    public final TextView tvHeadersappSub;

    @NonNull
    public final ViewFlipper  flipper;

    @NonNull
    public final RelativeLayout screenContainer;

    @NonNull
    public final LinearLayout yellowLayout;
    /**
     * Parameter names and field names differ, so the assignments below are the only record of
     * which view lands in which field. For example, errorLayout becomes progress, pendingLayout
     * becomes secondaryLoadingBar, yellowBottom becomes screenContainer and cinConfirmCl becomes
     * stepperHeader. A subclass must pass the views in this exact positional order. Two
     * ProgressBar parameters and several TextView parameters share a type, so a swap would still
     * compile and bind the wrong view.
     */
    public CinInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftArrow, TextView tvHeaders, TextView tvHeadersappConnect,
      EltaRaHeader layoutHeader, ViewFlipper  wrapper, TextInputEditText etCin,
      TextInputLayout inputLayout, ProgressBar errorLayout, ProgressBar pendingLayout,
      RelativeLayout yellowBottom, TextView tvHeadersappSub, ConstraintLayout cinConfirmCl,
      TextView cinLabel1, TextView cinLabel2, TextView cinLabel3, LinearLayout yellowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = leftArrow;
        this.tvHeaders = tvHeaders;
        this.tvHeadersappConnect = tvHeadersappConnect;
        this.header = layoutHeader;
        this.flipper = wrapper;
        this.phoneInput = etCin;
        this.inputLayout = inputLayout;
        this.progress = errorLayout;
        this.secondaryLoadingBar = pendingLayout;
        this.screenContainer = yellowBottom;
        this.tvHeadersappSub = tvHeadersappSub;
        this.stepperHeader = cinConfirmCl;
        this.cinLabel1 = cinLabel1;
        this.cinLabel2 = cinLabel2;
        this.cinLabel3 = cinLabel3;
        this.yellowLayout = yellowLayout;
    }

    /**
     * Declared after the constructor but still assigned there; as a final field it must be set
     * exactly once on every constructor path.
     */
    @NonNull
    public final TextView cinLabel3;

    @NonNull
    public static CinInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so both overloads inflate the same layout and differ
        // only in the component handed on.
        return inflate(inflater, null);
    }

    @NonNull
    public static CinInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root has no parent; the caller
        // must add it to a hierarchy or set it as content.
        return (CinInputLayoutBinding) inflateInternal(inflater, LayoutIds.eltara_cin_input_layout,
        	null, false, component);
    }
}
