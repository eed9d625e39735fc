/*
 * Holds typed references to the views of one filter layout: five date-range chips, a search input
 * with its error text, start and end labels, a title, an icon, a button, a divider and five
 * ConstraintLayout containers. The views come in through the constructor in an order that differs
 * from the field declarations. Each view is stored once in a public final field, which callers
 * read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChipFilterBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout containerLayout;

    public final ConstraintLayout dateLayout;

    public final ConstraintLayout filterLayout;

    public final ConstraintLayout searchLayout;

    public final ImageView iconImage;

    public final TextInputLayout inputLayout;

    public final TextView errorText;

    public final TextView startText;

    public final TextView endText;

    public final TextView titleText;

    /**
     * chipAll, chipToday, chipWeek, chipMonth and chipYear are all of type Chip, so the compiler
     * cannot tell them apart. The constructor takes them in the order all, today, week, month,
     * year, not in the order the fields are declared.
     */
    public final Chip chipAll;

    public final Chip chipMonth;

    public final Chip chipToday;

    public final Chip chipWeek;

    public final Chip chipYear;

    public final TextInputEditText editText;

    public final MaterialButton button;

    public final View divider;

    /**
     * Arguments are matched by position, not by name. filterLayout and searchLayout are adjacent
     * ConstraintLayout parameters, and startText and endText are adjacent TextViews, so passing
     * either pair swapped compiles and binds each field to the other view.
     */
    public ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton button, TextView titleText, Chip chipAll, Chip chipToday,
                                Chip chipWeek, Chip chipMonth, Chip chipYear, ConstraintLayout filterLayout,
                                ConstraintLayout searchLayout, TextInputLayout inputLayout,
                                ConstraintLayout containerLayout, ImageView iconImage,
                                ConstraintLayout dateLayout, View divider, ConstraintLayout bottomLayout,
                                TextView startText, TextView endText, TextInputEditText editText,
                                TextView errorText) {
        // Java requires the superclass to be built before the view fields are assigned.
        // ViewDataBinding keeps the root view and binding component, and _localFieldCount gives
        // the number of observable fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.chipAll = chipAll;
        this.chipToday = chipToday;
        this.chipWeek = chipWeek;
        this.chipMonth = chipMonth;
        this.chipYear = chipYear;
        this.filterLayout = filterLayout;
        this.searchLayout = searchLayout;
        this.inputLayout = inputLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.dateLayout = dateLayout;
        this.divider = divider;
        this.bottomLayout = bottomLayout;
        this.startText = startText;
        this.endText = endText;
        this.editText = editText;
        this.errorText = errorText;
    }
}
