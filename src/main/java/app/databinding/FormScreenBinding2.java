/*
 * Abstract binding that exposes forty-three views of a form screen as public final fields. They
 * run from a header with a back button and title, through a text input, option and item lists and
 * a card, to three value rows and a footer. A subclass supplies every view to the single
 * constructor, which stores each argument in one field. The toolbar is a nested
 * RecyclerSectionBinding, so callers reach it as another binding object rather than as a View.
 * Nothing here binds data; the class only fixes which view each field refers to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormScreenBinding2 extends ViewDataBinding {

    public final ImageButton backButton;
    public final TextView titleText;
    public final CircularProgressButton submitButton;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout headerLayout;
    /**
     * This field is not a View but a binding object, so its own views are reached through it.
     */
    public final RecyclerSectionBinding toolbar;
    public final ConstraintLayout bottomLayout;
    public final TextInputLayout inputLayout;
    /**
     * This is one of three Guidelines, along with footerGuideline and extraGuideline. All three
     * share a type, so the compiler cannot catch them being passed in the wrong order.
     */
    public final Guideline guideline;
    public final ImageView leadingIcon;
    public final RecyclerView optionsList;
    public final TextView helperText;
    public final ConstraintLayout cardLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView imageProfile;
    public final CardView cardView;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final RecyclerView itemsList;
    public final TextInputEditText numberEditText;
    public final ProgressBar progressBar;
    /**
     * This is a plain View, like footerSeparator, so any view class fits this slot.
     */
    public final View separator;
    public final NestedScrollView scrollView;
    public final RelativeLayout footerLayout;
    public final View footerSeparator;
    public final ImageView footerIcon;
    public final TextView footerText;
    public final Guideline footerGuideline;
    public final TextView footerLabel;
    public final ConstraintLayout footerPanel;
    public final ConstraintLayout extraPanel;
    public final TextView extraText;
    public final Guideline extraGuideline;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;

    /**
     * Takes forty-three views by position after component, root and localFieldCount. Many
     * neighbours share a type, such as the five value TextViews or the three row layouts. Swapping
     * two of them still compiles but silently binds the wrong view, so the subclass call must
     * match this order exactly.
     */
    public FormScreenBinding2(Object component, View root, int localFieldCount,
            ImageButton closeButton, TextView titleText,
            CircularProgressButton submitButton, ConstraintLayout contentLayout,
            RelativeLayout headerLayout, RecyclerSectionBinding toolbar,
            ConstraintLayout bottomLayout, TextInputLayout inputLayout,
            Guideline guideline, ImageView leadingIcon,
            RecyclerView optionsList, TextView helperText,
            ConstraintLayout cardLayout, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, CardView cardView,
            TextView firstLabel, TextView secondLabel,
            RecyclerView itemsList, TextInputEditText inputField,
            ProgressBar progressBar, View separator,
            NestedScrollView scrollView, RelativeLayout footerLayout,
            View footerSeparator, ImageView footerIcon,
            TextView footerText, Guideline footerGuideline,
            TextView footerLabel, ConstraintLayout footerPanel,
            ConstraintLayout extraPanel, TextView extraText,
            Guideline extraGuideline, TextView firstValue,
            TextView secondValue, TextView thirdValue,
            TextView fourthValue, TextView fifthValue,
            ConstraintLayout firstRow, ConstraintLayout secondRow,
            ConstraintLayout thirdRow) {
        // ViewDataBinding receives only component, root and field count; the views are kept only
        // in the fields below.
        super(component, root, localFieldCount);
        // The closeButton argument is stored in backButton.
        this.backButton = closeButton;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.inputLayout = inputLayout;
        this.guideline = guideline;
        this.leadingIcon = leadingIcon;
        this.optionsList = optionsList;
        this.helperText = helperText;
        this.cardLayout = cardLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        // The fourthIcon argument is stored as imageProfile, not in an icon-numbered field.
        this.imageProfile = fourthIcon;
        this.cardView = cardView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.itemsList = itemsList;
        // The inputField argument is stored as numberEditText.
        this.numberEditText = inputField;
        this.progressBar = progressBar;
        this.separator = separator;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.footerSeparator = footerSeparator;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.footerGuideline = footerGuideline;
        this.footerLabel = footerLabel;
        this.footerPanel = footerPanel;
        this.extraPanel = extraPanel;
        this.extraText = extraText;
        this.extraGuideline = extraGuideline;
        // firstValue through fifthValue keep the argument order, so the first TextView in that run
        // fills firstValue.
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        // The three row layouts follow the same order rule as the values above.
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }


}
