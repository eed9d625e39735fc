/*
 * Holds final references to the many views of an update form: guidelines, a grouped header,
 * sections, labels, text views, one input field with its layout and two progress bars. The
 * constructor takes twenty-two views and assigns each to one field, so a concrete subclass must
 * supply them in parameter order. Each field is final, so the set of views never changes after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding2 extends ViewDataBinding {

    public final Guideline topGuideline;

    public final ConstraintLayout container;

    public final Guideline bottomGuideline;

    /**
     * A constraint Group, which sets visibility for all of its referenced views at once.
     */
    public final Group header;

    public final ConstraintLayout section;

    /**
     * Despite its name this is a ConstraintLayout, filled from the sectionTwo parameter; the bars
     * themselves are progressOne and progressTwo.
     */
    public final ConstraintLayout progressBar;

    public final ConstraintLayout sectionThree;

    public final ConstraintLayout sectionFour;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ProgressBar progressOne;

    public final ProgressBar progressTwo;

    /**
     * Renamed on the way in: ic to iconView, topFormsGuideline and bottomFormsGuideline to the two
     * guidelines, etDialog to editText, updateFormLayout to container, view to divider, group to
     * header, baseFormContent to section and etLayout to inputLayout. Eight parameters are
     * TextView and five are ConstraintLayout, so a swapped argument within either set compiles.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ImageView ic
            , Guideline topFormsGuideline
            , EditText etDialog
            , ConstraintLayout updateFormLayout
            , View view
            , TextView labelOne
            , TextView labelTwo
            , Guideline bottomFormsGuideline
            , Group group
            , TextView textOne
            , TextView textTwo
            , TextView textThree
            , ConstraintLayout baseFormContent
            , TextInputLayout etLayout
            , ProgressBar progressOne
            , ConstraintLayout sectionTwo
            , ProgressBar progressTwo
            , ConstraintLayout sectionThree
            , ConstraintLayout sectionFour
            , TextView textFour
            , TextView textFive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.iconView = ic;
        this.topGuideline = topFormsGuideline;
        this.editText = etDialog;
        this.container = updateFormLayout;
        this.divider = view;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.bottomGuideline = bottomFormsGuideline;
        this.header = group;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.section = baseFormContent;
        this.inputLayout = etLayout;
        this.progressOne = progressOne;
        this.progressBar = sectionTwo;
        this.progressTwo = progressTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    public final EditText editText;

    public final TextInputLayout inputLayout;

    public final View divider;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

}
