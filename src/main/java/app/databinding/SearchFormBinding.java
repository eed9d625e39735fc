/*
 * Holds the views of a search screen in public final fields set once by the constructor. The
 * screen has a search input inside its TextInputLayout, a RecyclerView, three ConstraintLayout
 * containers, a back image, a MaterialButton and five TextViews. Callers read the fields directly
 * to wire input, results and the no-result container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding extends ViewDataBinding {
    public final ConstraintLayout containerResult;

    public final ConstraintLayout containerNoResult;

    public final ConstraintLayout headerLayout;

    /**
     * backButton is declared as an ImageView, not an ImageButton, so any ImageView is accepted in
     * that argument slot.
     */
    public final ImageView backButton;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    /**
     * inputSearch is the TextInputEditText and inputLayout is the TextInputLayout. They are
     * separate parameters, with the layout passed two slots after the edit text.
     */
    public final TextInputEditText inputSearch;

    public final TextInputLayout inputLayout;

    public final TextView errorText;

    public final TextView txtHintSearch;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * headerLayout, containerResult and containerNoResult are consecutive ConstraintLayouts. titleText,
     * subtitleText, labelText, txtHintSearch and errorText are the five trailing TextViews. A shift
     * within either run compiles and binds the wrong view.
     */
    public SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton button, ConstraintLayout headerLayout,
                                ConstraintLayout containerResult, ConstraintLayout containerNoResult,
                                ImageView backButton, TextInputEditText inputSearch,
                                RecyclerView recyclerView, TextInputLayout inputLayout, TextView titleText,
                                TextView subtitleText, TextView labelText, TextView txtHintSearch, TextView errorText) {
        // The superclass takes the root view, the binding component and the number of observable
        // fields it watches. It must be constructed before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.headerLayout = headerLayout;
        this.containerResult = containerResult;
        this.containerNoResult = containerNoResult;
        this.backButton = backButton;
        this.inputSearch = inputSearch;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.txtHintSearch = txtHintSearch;
        this.errorText = errorText;
    }
}
