/*
 * Holds final references to every named view of a detail layout: a header with a back button,
 * name, email and phone TextViews, six price TextViews, and several ConstraintLayout and
 * RelativeLayout sections. Each field is set once by the constructor from its positional
 * arguments, after the root data has been handed to the ViewDataBinding base. The class declares
 * no inflate method, bound variable or logic. Screen code therefore reads and changes the views
 * directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {
    public final TextView headerText;

    public final ImageButton backButton;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that draw nothing and serve only to
     * position other views.
     */
    public final Barrier contentBarrier;

    public final Guideline contentGuideline;

    public final ConstraintLayout headerContainer;

    public final TextView statusText;

    public final TextView descriptionText;

    public final RelativeLayout headerLayout;

    public final TextView billDateText;

    public final TextView titleText;

    public final RelativeLayout infoLayout;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final ConstraintLayout detailContainer;

    public final ConstraintLayout statusContainer;

    public final ConstraintLayout actionContainer;

    public final ImageView arrowIcon;

    /**
     * priceOne through priceSix are six separate fields rather than a list, so code that fills
     * them must address each one by name.
     */
    public final TextView priceOne;

    public final TextView priceTwo;

    public final TextView priceThree;

    public final TextView priceFour;

    public final TextView priceFive;

    public final TextView priceSix;

    public final ConstraintLayout summaryContainer;

    public final TextView summaryText;

    public final ConstraintLayout totalContainer;

    public final ConstraintLayout noteContainer;

    public final ConstraintLayout buttonContainer;

    public final TextView amountText;

    public final TextView dateText;

    public final ConstraintLayout footerContainer;

    public final TextView codeText;

    public final View dividerView;

    /**
     * The 35 view arguments follow the field order exactly. With 18 TextViews and 9
     * ConstraintLayouts among them, a swap between two of the same type compiles but binds the
     * wrong view, so keep this list and the assignments below in step.
     */
    public DetailBinding2(Object root, View rootView, int intValue, TextView textView, ImageButton imageButton, Barrier barrier, Guideline guideline, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, RelativeLayout relativeLayout, TextView textView4, TextView textView5, RelativeLayout relativeLayout2, ImageView imageView, TextView textView6, TextView textView7, TextView textView8, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView2, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, ConstraintLayout constraintLayout5, TextView textView15, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, TextView textView16, TextView textView17, ConstraintLayout constraintLayout9, TextView textView18, View view) {
        // Java requires this base call first; root, rootView and intValue go to ViewDataBinding
        // unchanged, and this class stores none of them.
        super(root, rootView, intValue);
        this.headerText = textView;
        this.backButton = imageButton;
        this.contentBarrier = barrier;
        this.contentGuideline = guideline;
        this.headerContainer = constraintLayout;
        this.statusText = textView2;
        this.descriptionText = textView3;
        this.headerLayout = relativeLayout;
        this.billDateText = textView4;
        this.titleText = textView5;
        this.infoLayout = relativeLayout2;
        this.avatarImage = imageView;
        this.nameText = textView6;
        this.emailText = textView7;
        this.phoneText = textView8;
        this.detailContainer = constraintLayout2;
        this.statusContainer = constraintLayout3;
        this.actionContainer = constraintLayout4;
        this.arrowIcon = imageView2;
        this.priceOne = textView9;
        this.priceTwo = textView10;
        this.priceThree = textView11;
        this.priceFour = textView12;
        this.priceFive = textView13;
        this.priceSix = textView14;
        this.summaryContainer = constraintLayout5;
        this.summaryText = textView15;
        this.totalContainer = constraintLayout6;
        this.noteContainer = constraintLayout7;
        this.buttonContainer = constraintLayout8;
        this.amountText = textView16;
        this.dateText = textView17;
        this.footerContainer = constraintLayout9;
        this.codeText = textView18;
        this.dividerView = view;
    }
}
