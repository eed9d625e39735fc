/*
 * Holds final references to a one-time-code screen's views: a code input with a countdown text,
 * several text views and a progress bar. It also inflates the store_otp_layout layout into a
 * binding. The abstract class stores what its constructor receives; the concrete subclass returned
 * by inflateInternal does the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaOtpEditText;

public abstract class OtpLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView otpTentative;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final EltaRaOtpEditText otpInput;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CountDownTextView countDown;
    @NonNull
    public final TextView otpError;

    /**
     * Parameter names differ from the fields they fill: descriptionView becomes confirmBtn,
     * timerView becomes countDown, titleView becomes otpError and actionView becomes otpTentative.
     * Subclasses must therefore pass views by position, not by name.
     */
    public OtpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descriptionView, CountDownTextView timerView, TextView subtitleView
            , EltaRaOtpEditText otpInput, TextView titleView, TextView actionView
            , ProgressBar progressBar, TextView hintView, TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = descriptionView;
        this.countDown = timerView;
        this.subtitleView = subtitleView;
        this.otpInput = otpInput;
        this.otpError = titleView;
        this.otpTentative = actionView;
        this.progress = progressBar;
        this.hintView = hintView;
        this.infoView = infoView;
    }

    public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself. The cast succeeds only if the layout's binding object is an
        // OtpLayoutBinding.
        return (OtpLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.eltara.ma.app.LayoutIds.store_otp_layout, null, false, bindingComponent);
    }
}
