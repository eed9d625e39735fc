/*
 * Exposes the views of a scrolling multi-row input form as public final fields, set once by the
 * constructor. Each row has its own ConstraintLayout, and rows differ in what they expose. Edit
 * texts exist for rows one, two, three and the sixth row. Icons exist for rows one, two, four,
 * five and six. Input layouts exist for rows one, two, four and six. A back button, a footer text
 * and the row-one label and hint complete the set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class MultiInputFormBinding extends ViewDataBinding {
    public final ConstraintLayout fifthLayout;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout fourthLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout sixthLayout;

    public final ConstraintLayout thirdLayout;

    /**
     * backButton is filled from the constructor parameter named button.
     */
    public final ImageButton backButton;

    public final ImageView fifthIcon;

    public final ImageView firstIcon;

    public final ImageView fourthIcon;

    public final ImageView secondIcon;

    public final ImageView sixthIcon;

    public final LinearLayout formLayout;

    public final NestedScrollView scrollView;

    public final TextInputEditText firstEditText;

    public final TextInputEditText secondEditText;

    /**
     * phoneNumberEditText is filled from the constructor parameter named sixthEditText, so it
     * belongs to the sixth row.
     */
    public final TextInputEditText phoneNumberEditText;

    public final TextInputEditText thirdEditText;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout fourthInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout sixthInputLayout;

    /**
     * firstHint and firstLabel are both TextViews of the first row. In the constructor firstLabel
     * comes before firstHint, so swapping them compiles and exchanges the two texts.
     */
    public final TextView firstHint;

    public final TextView firstLabel;

    public final TextView footerText;

    /**
     * Parameters are grouped by row (layout, icon, input layout, edit text), whereas the fields
     * are grouped by type. A new view must therefore be placed by the row order of this list. Two
     * argument slots with the same type accept each other's view without any compile error, for
     * example secondEditText and thirdEditText.
     */
    public MultiInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageButton button, TextInputEditText firstEditText,
                                    ConstraintLayout firstLayout, ImageView firstIcon,
                                    TextInputLayout firstInputLayout, TextView firstLabel, TextView firstHint,
                                    LinearLayout formLayout, TextInputEditText secondEditText,
                                    ConstraintLayout secondLayout, ImageView secondIcon,
                                    TextInputLayout secondInputLayout, ConstraintLayout thirdLayout,
                                    TextInputEditText thirdEditText, ConstraintLayout fourthLayout,
                                    ImageView fourthIcon, TextInputLayout fourthInputLayout,
                                    ConstraintLayout fifthLayout, ImageView fifthIcon, TextView footerText,
                                    ConstraintLayout sixthLayout, ImageView sixthIcon,
                                    TextInputLayout sixthInputLayout, TextInputEditText sixthEditText,
                                    NestedScrollView scrollView) {
        // The superclass must be built first, with the root view, the binding component and the
        // number of observable fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = button;
        this.firstEditText = firstEditText;
        this.firstLayout = firstLayout;
        this.firstIcon = firstIcon;
        this.firstInputLayout = firstInputLayout;
        this.firstLabel = firstLabel;
        this.firstHint = firstHint;
        this.formLayout = formLayout;
        this.secondEditText = secondEditText;
        this.secondLayout = secondLayout;
        this.secondIcon = secondIcon;
        this.secondInputLayout = secondInputLayout;
        this.thirdLayout = thirdLayout;
        this.thirdEditText = thirdEditText;
        this.fourthLayout = fourthLayout;
        this.fourthIcon = fourthIcon;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthLayout = fifthLayout;
        this.fifthIcon = fifthIcon;
        this.footerText = footerText;
        this.sixthLayout = sixthLayout;
        this.sixthIcon = sixthIcon;
        this.sixthInputLayout = sixthInputLayout;
        this.phoneNumberEditText = sixthEditText;
        this.scrollView = scrollView;
    }
}
