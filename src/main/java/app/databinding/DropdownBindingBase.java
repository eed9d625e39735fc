/*
 * Abstract holder for a label, a container, a material dropdown and its input layout. A subclass
 * supplies the four views at construction, and they stay fixed for the life of the binding. The
 * class declares no variables and no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialAutoCompleteTextView dropdown;
    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Each view is stored as received into a final field, so each field keeps the view passed
     * here.
     */
    public DropdownBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText, ConstraintLayout container, MaterialAutoCompleteTextView dropdown
        , TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.container = container;
        this.dropdown = dropdown;
        this.inputLayout = inputLayout;
    }
}
