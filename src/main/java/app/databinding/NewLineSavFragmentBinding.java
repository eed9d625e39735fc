/*
 * Binds the fragment_sav_new_ligne layout: a header, a Material text input, a form container and a
 * progress bar, stored as final fields. The static inflate methods inflate that layout with no
 * parent, so the caller attaches the returned root. The one-argument method passes a null binding
 * component to the two-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class NewLineSavFragmentBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout formContainer;

    public final EltaRaHeader header;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final ProgressBar progress;

    public final TextView textView;

    /**
     * The loadingBar argument is stored in the progress field. inputField is expected to sit
     * inside inputLayout, since TextInputLayout wraps a TextInputEditText to draw its hint and
     * error text.
     */
    public NewLineSavFragmentBinding(Object obj, View view, int i, TextView titleText, TextView subtitleText, FrameLayout formContainer, EltaRaHeader header, TextInputEditText inputField, TextInputLayout inputLayout, ProgressBar loadingBar, TextView textView) {
        super(obj, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.formContainer = formContainer;
        this.header = header;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.progress = loadingBar;
        this.textView = textView;
    }

    public static NewLineSavFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The cast depends on LayoutIds.fragment_sav_new_ligne mapping to a binding of this type. With
     * a null parent, the root's own layout params from the layout file are not applied until a
     * container adds it.
     */
    public static NewLineSavFragmentBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (NewLineSavFragmentBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.fragment_sav_new_ligne, null, false, obj);
    }
}
