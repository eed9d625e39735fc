/*
 * Abstract holder for eleven views of a list item layout with a checkbox, exposed as public final
 * fields. Subclasses supply every view once through the constructor, and the fields are never
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTicketingBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RelativeLayout checkboxLayout;

    @NonNull
    public final ConstraintLayout cstMain;

    @NonNull
    public final TextView divider;

    @NonNull
    public final ImageView ivTicketing;

    @NonNull
    public final View line;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtExpiredDate;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final ProgressBar validationProgress;
    @NonNull
    public final TextView tvValidationText;
    /**
     * Parameters come in a different order from the fields, starting with checkboxLayout and
     * ending with divider. Five of them are TextView, so a subclass passing views out of order
     * would compile but show text in the wrong place.
     */
    public ItemTicketingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       RelativeLayout checkboxLayout, TextView txtName, AppCompatCheckBox checkBox, ImageView ivTicketing, TextView txtExpiredDate, View line, TextView txtAmount, TextView tvValidationText, ConstraintLayout cstMain, ProgressBar validationProgress, TextView divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxLayout = checkboxLayout;
        this.txtName = txtName;
        this.checkBox = checkBox;
        this.ivTicketing = ivTicketing;
        this.txtExpiredDate = txtExpiredDate;
        this.line = line;
        this.txtAmount = txtAmount;
        this.tvValidationText = tvValidationText;
        this.cstMain = cstMain;
        this.validationProgress = validationProgress;
        this.divider = divider;
    }
}
