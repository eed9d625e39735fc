/*
 * Abstract holder for a confirmation screen's views: a header, a guideline, an icon, a progress
 * bar and five text views. The static inflate methods create the tree from its layout resource
 * without a parent and cast the result to this type, and a generated subclass supplies the
 * constructor arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class TrustedDeviceConfirmationBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView iconView;

    public final ProgressBar progress;

    public final TextView footerView;

    public final TextView labelView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView valueView;

    public final EltaRaHeader header;

    /**
     * The progress bar arrives as the progressBar parameter but is stored in the field named
     * progress; the other views keep the same name.
     */
    public TrustedDeviceConfirmationBinding(Object bindingComponent, View root, int localFieldCount,
                                            TextView titleView, Guideline guideline, EltaRaHeader header, ImageView iconView, TextView subtitleView, ProgressBar progressBar, TextView labelView, TextView valueView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.guideline = guideline;
        this.header = header;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.progress = progressBar;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;

    }

    public static TrustedDeviceConfirmationBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);

    }

    public static TrustedDeviceConfirmationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent with attachToParent false, so the caller must attach the returned
        // root.
        return (TrustedDeviceConfirmationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.trusted_device_confiramtion_layout, null, false, bindingComponent);

    }

}
