/*
 * Abstract binding for a text input row. It holds a button, error, label and hint texts, an icon,
 * and a Material text field with its input layout, and stores them in its constructor without
 * binding any values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final TextView errorText;

    public final ImageView iconImage;

    public final TextInputEditText inputEdit;

    public final ConstraintLayout contentLayout;

    public final TextInputLayout inputLayout;

    public final TextView labelText;

    public final TextView hintText;

    /**
     * The clearButton argument is stored in backButton, and every other argument is stored under
     * its own name. The int goes to ViewDataBinding as its observable-field count. The three text
     * views share a type, so their order matters, and no view is checked for null.
     */
    public InputFieldBinding(Object obj, View view, int i, ImageButton clearButton, TextView errorText, ImageView iconImage, TextInputEditText inputEdit, ConstraintLayout contentLayout, TextInputLayout inputLayout, TextView labelText, TextView hintText) {
        super(obj, view, i);
        this.backButton = clearButton;
        this.errorText = errorText;
        this.iconImage = iconImage;
        this.inputEdit = inputEdit;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
    }
}
