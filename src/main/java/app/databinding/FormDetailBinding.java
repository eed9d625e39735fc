/*
 * Holds final references to the views of a detail form with a header, four sections, two text
 * inputs each inside a TextInputLayout, a progress bar and a pay button. A concrete subclass
 * passes twenty-six views to the constructor, which assigns each to one field. Nothing is bound
 * here, and the fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormDetailBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout sectionOne;

    public final ConstraintLayout sectionTwo;

    public final ConstraintLayout amountLayout;

    public final ConstraintLayout sectionFour;

    public final ImageButton backButton;

    public final ImageView captchaImage;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView errorView;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final TextView serialNumberError;

    public final TextView captchaError;

    public final TextView amountText;

    public final ProgressBar progress;

    public final TextView valueOne;

    public final TextView valueTwo;

    /**
     * Names are shifted against the fields. container becomes headerLayout, and ic2 to ic4 become
     * errorView to iconThree. Many neighbours share types, so a swapped argument compiles silently.
     */
    public FormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnIc
            , ConstraintLayout container
            , ImageView ic
            , TextView title
            , TextView subtitle
            , ImageView ic2
            , ImageView ic3
            , ImageView ic4
            , TextView label
            , TextView label2
            , ConstraintLayout label2Layout
            , ConstraintLayout label3Layout
            , ConstraintLayout label4Layout
            , TextView label3
            , ConstraintLayout label5Layout
            , ProgressBar progress
            , TextView result
            , TextView result2
            , LinearLayout btnContainer
            , TextInputLayout textInputLayout
            , TextInputEditText textInputEditText
            , TextInputLayout textInputLayout2
            , TextInputEditText textInputEditText2
            , TextView edittextLabel
            , ImageView ic5
            , android.widget.Button payButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = btnIc;
        this.headerLayout = container;
        // ic goes to captchaImage, and label and label2 go to serialNumberError and captchaError.
        this.captchaImage = ic;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.errorView = ic2;
        this.iconTwo = ic3;
        this.iconThree = ic4;
        this.serialNumberError = label;
        this.captchaError = label2;
        // The labelNLayout parameters land one number lower: label2Layout goes to sectionOne,
        // label3Layout to sectionTwo, label4Layout to amountLayout and label5Layout to
        // sectionFour, while label3 goes to amountText.
        this.sectionOne = label2Layout;
        this.sectionTwo = label3Layout;
        this.amountLayout = label4Layout;
        this.amountText = label3;
        this.sectionFour = label5Layout;
        this.progress = progress;
        // result and result2 become valueOne and valueTwo, and btnContainer becomes refreshCaptchaButton.
        this.valueOne = result;
        this.valueTwo = result2;
        this.refreshCaptchaButton = btnContainer;
        // The input pairs cross: textInputLayout goes to captchaInputLayout while its neighbour
        // textInputEditText goes to serialNumber, and textInputLayout2 goes to serialNumberLayout
        // while textInputEditText2 goes to captchaInput.
        this.captchaInputLayout = textInputLayout;
        this.serialNumber = textInputEditText;
        this.serialNumberLayout = textInputLayout2;
        this.captchaInput = textInputEditText2;
        // edittextLabel and ic5 go to footerText and footerIcon.
        this.footerText = edittextLabel;
        this.footerIcon = ic5;
        this.payButton = payButton;
    }

    /**
     * Held as a LinearLayout, not as a button view.
     */
    public final LinearLayout refreshCaptchaButton;

    public final TextInputLayout captchaInputLayout;

    public final TextInputEditText serialNumber;

    public final TextInputLayout serialNumberLayout;

    public final TextInputEditText captchaInput;

    public final TextView footerText;

    public final ImageView footerIcon;

    /**
     * Fully qualified because Button is not imported.
     */
    public final android.widget.Button payButton;

}
