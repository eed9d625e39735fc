/*
 * Holds final references to the views of a dropdown selector, with its layout, label, hint,
 * progress bar and message, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public abstract class DropdownBinding extends ViewDataBinding {

    public final RelativeLayout layout;

    public final TextView messageView;

    /**
     * levels goes to cities, levelLayout to layout, levelText to titleView, levelTitle to
     * hintView, levelsProgress to progress and warningText to messageView; levelText and
     * levelTitle share a type, so swapping them compiles.
     */
    public DropdownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialAutoCompleteTextView levels
            , RelativeLayout levelLayout
            , TextView levelText
            , TextView levelTitle
            , ProgressBar levelsProgress
            , TextView warningText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cities = levels;
        this.layout = levelLayout;
        this.titleView = levelText;
        this.hintView = levelTitle;
        this.progress = levelsProgress;
        this.messageView = warningText;
    }

    public final MaterialAutoCompleteTextView cities;

    public final TextView titleView;

    public final TextView hintView;

    public final ProgressBar progress;

}
