/*
 * Abstract binding for one input row with an icon, a TextInputEditText inside its TextInputLayout,
 * and error, helper, hint and label texts. The constructor stores each view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputRowBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView errorText;
    public final TextView helperText;
    public final TextView hintText;
    public final TextView labelText;

    /**
     * Parameter order matches the field order here, so each argument lands in the field of the
     * same name.
     */
    public TextInputRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage,
                        TextInputEditText inputField, TextInputLayout inputLayout, TextView errorText, TextView helperText, TextView hintText,
                        TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.hintText = hintText;
        this.labelText = labelText;
    }
}
