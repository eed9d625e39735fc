/*
 * Keeps references to the views of an item with a title and icon, two text views alongside two
 * containers, a switch inside its own container, and description and footer texts. The class is
 * abstract and declares no inflate method, so a subclass passes all ten views to the constructor,
 * which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout switchLayout;
    /**
     * toggleSwitch is a SwitchCompat; its checked state lives in the widget, so reading or
     * changing it goes through this field, and the binding keeps no copy of that state.
     */
    public final SwitchCompat toggleSwitch;
    public final TextView descriptionText;
    public final TextView footerText;

    public ToggleItemBinding(Object component, View root, int variableIndex,
            TextView titleText, ImageView iconImage, ConstraintLayout firstLayout, 
            ConstraintLayout secondLayout, TextView firstText, TextView secondText, 
            ConstraintLayout switchLayout, SwitchCompat toggleSwitch, 
            TextView descriptionText, TextView footerText) {
        super(component, root, variableIndex);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.switchLayout = switchLayout;
        this.toggleSwitch = toggleSwitch;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
}
