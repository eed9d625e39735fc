/*
 * Holds final references to the views of a form layout: phone, address, city and extra text
 * inputs, their TextInputLayout wrappers, a region spinner, a progress bar, and header, hint and
 * error TextViews. The constructor assigns each field once from its positional arguments after
 * passing the root data to ViewDataBinding. No inflate method, bound variable or listener is
 * declared, so any reading of input or change of view state is done by the code holding this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding2 extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout formContainer;

    public final RelativeLayout toolbarLayout;

    public final TextView headerText;

    public final TextView hintText;

    public final TextView optionalText;

    public final TextInputEditText extraInput;

    public final ConstraintLayout firstContainer;

    /**
     * TextInputLayout fields are Material wrapper views, distinct from the TextInputEditText
     * fields that hold the typed text. Error and hint text are set on a wrapper, while the text
     * itself is read from an edit text.
     */
    public final TextInputLayout firstLayout;

    public final ConstraintLayout nameContainer;

    public final ImageView nameIcon;

    public final ConstraintLayout emailContainer;

    public final ImageView emailIcon;

    public final ConstraintLayout phoneContainer;

    public final View separator;

    public final TextInputEditText phoneInput;

    public final ConstraintLayout addressContainer;

    public final TextInputLayout addressLayout;

    public final TextInputEditText addressInput;

    public final ConstraintLayout cityContainer;

    public final TextInputLayout cityLayout;

    public final TextInputEditText cityInput;

    public final ConstraintLayout regionContainer;

    public final TextInputLayout regionLayout;

    /**
     * The binding attaches no adapter, so the spinner shows no entries until one is set on it.
     */
    public final AppCompatSpinner regionSpinner;

    public final ProgressBar loadingBar;

    public final TextView submitLabel;

    public final TextView titleText;

    public final TextView errorText;

    /**
     * The 29 view arguments map by position to the fields in declaration order. With eight
     * ConstraintLayouts, six TextViews and four of each text input type, swapping two of one type
     * still compiles but binds the wrong view.
     */
    public FormBinding2(Object root, View rootView, int intValue, ImageButton imageButton, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextInputEditText textInputEditText, ConstraintLayout constraintLayout2, TextInputLayout textInputLayout, ConstraintLayout constraintLayout3, ImageView imageView, ConstraintLayout constraintLayout4, ImageView imageView2, ConstraintLayout constraintLayout5, View view, TextInputEditText textInputEditText2, ConstraintLayout constraintLayout6, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, ConstraintLayout constraintLayout7, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, ConstraintLayout constraintLayout8, TextInputLayout textInputLayout4, AppCompatSpinner appCompatSpinner, ProgressBar progressBar, TextView textView4, TextView textView5, TextView textView6) {
        // Java requires the base constructor first; it receives root, rootView and intValue
        // unchanged, and this class stores none of them.
        super(root, rootView, intValue);
        this.backButton = imageButton;
        this.formContainer = constraintLayout;
        this.toolbarLayout = relativeLayout;
        this.headerText = textView;
        this.hintText = textView2;
        this.optionalText = textView3;
        this.extraInput = textInputEditText;
        this.firstContainer = constraintLayout2;
        this.firstLayout = textInputLayout;
        this.nameContainer = constraintLayout3;
        this.nameIcon = imageView;
        this.emailContainer = constraintLayout4;
        this.emailIcon = imageView2;
        this.phoneContainer = constraintLayout5;
        this.separator = view;
        this.phoneInput = textInputEditText2;
        this.addressContainer = constraintLayout6;
        this.addressLayout = textInputLayout2;
        this.addressInput = textInputEditText3;
        this.cityContainer = constraintLayout7;
        this.cityLayout = textInputLayout3;
        this.cityInput = textInputEditText4;
        this.regionContainer = constraintLayout8;
        this.regionLayout = textInputLayout4;
        this.regionSpinner = appCompatSpinner;
        this.loadingBar = progressBar;
        this.submitLabel = textView4;
        this.titleText = textView5;
        this.errorText = textView6;
    }
}
