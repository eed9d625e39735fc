/*
 * Abstract binding for a settings block of three rows under a header. It holds an info ImageButton
 * and a RelativeLayout header row with a title text. It also holds three ConstraintLayout rows,
 * three SwitchCompat switches, three label TextViews and three divider Views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final ImageButton infoButton;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final RelativeLayout headerRow;
    public final TextView titleText;
    /**
     * divider, topDivider and bottomDivider are all plain Views and accept any view class.
     */
    public final View divider;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Fifteen views arrive by position. The rows, switches, labels and dividers come in same-typed
     * triples, so swapping two within a triple compiles but pairs a switch with the wrong label or
     * row.
     */
    public SwitchSettingsBinding(Object component, View root, int localFieldCount,
            ImageButton infoButton, ConstraintLayout firstRow,
            ConstraintLayout secondRow, ConstraintLayout thirdRow,
            RelativeLayout headerRow, TextView titleText,
            View divider, SwitchCompat firstSwitch,
            SwitchCompat secondSwitch, SwitchCompat thirdSwitch,
            TextView firstLabel, TextView secondLabel,
            TextView thirdLabel, View topDivider,
            View bottomDivider) {
        // Views go only into these fields; ViewDataBinding gets component, root and field count.
        super(component, root, localFieldCount);
        this.infoButton = infoButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.divider = divider;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }


}
