/*
 * Abstract binding for an input card layout that holds eighteen views. They are title and label
 * texts, two Guidelines, a CardView with an icon and three values, a TextInputLayout with a
 * TextInputEditText, two ProgressBars and a helper text. A subclass passes them all to the
 * constructor, which stores each in one final field and binds no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputCardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView leadingIcon;
    public final Guideline startGuideline;
    public final ImageView trailingIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Guideline endGuideline;
    public final CardView cardView;
    public final ImageView cardIcon;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final ConstraintLayout inputLayout;
    /**
     * Distinct from inputLayout, which is a ConstraintLayout; this field holds the Material text
     * field wrapper.
     */
    public final TextInputLayout textInputLayout;
    public final TextInputEditText phoneNumberEditText;
    public final ProgressBar firstProgress;
    public final ProgressBar progressLoader;
    public final TextView helperText;

    /**
     * Order matters here. Same-typed neighbours, such as the two Guidelines, the three value
     * TextViews and the two ProgressBars, can be swapped without a compile error.
     */
    public InputCardBinding(Object component, View root, int localFieldCount,
            TextView titleText, ImageView leadingIcon,
            Guideline startGuideline, ImageView trailingIcon,
            TextView firstLabel, TextView secondLabel,
            Guideline endGuideline, CardView cardView,
            ImageView cardIcon, TextView firstValue,
            TextView secondValue, TextView thirdValue,
            ConstraintLayout inputLayout,
            TextInputLayout textInputLayout, TextInputEditText inputField,
            ProgressBar firstProgress, ProgressBar secondProgress,
            TextView helperText) {
        // ViewDataBinding gets only component, root and field count.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.startGuideline = startGuideline;
        this.trailingIcon = trailingIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.endGuideline = endGuideline;
        this.cardView = cardView;
        this.cardIcon = cardIcon;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.inputLayout = inputLayout;
        this.textInputLayout = textInputLayout;
        // The inputField argument is stored as phoneNumberEditText.
        this.phoneNumberEditText = inputField;
        this.firstProgress = firstProgress;
        // The second ProgressBar, passed as secondProgress, is stored as progressLoader, while the
        // first keeps its name as firstProgress.
        this.progressLoader = secondProgress;
        this.helperText = helperText;
    }


}
