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

/**
 * Holds a search form with header, body and footer layouts, a search field and a results list.
 * Every reference is final and is set once.
 */
public abstract class SearchFormBinding extends ViewDataBinding {
    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final ImageView iconImage;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final TextInputEditText searchField;

    public final TextInputLayout inputLayout;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * headerLayout, bodyLayout and footerLayout are consecutive ConstraintLayouts. titleText,
     * subtitleText, labelText, hintText and errorText are the five trailing TextViews. A shift
     * within either run compiles and binds the wrong view.
     */
    public SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton button, ConstraintLayout headerLayout,
                                ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
                                ImageView iconImage, TextInputEditText searchField,
                                RecyclerView recyclerView, TextInputLayout inputLayout, TextView titleText,
                                TextView subtitleText, TextView labelText, TextView hintText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }
}
