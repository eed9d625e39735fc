/*
 * Holds a submit button, a header layout with title and subtitle texts, a content layout, a
 * RecyclerView, a progress bar, a scroll view, and a nested binding for a state block. The class
 * declares no inflate method, so it is created through a subclass whose constructor call supplies
 * every reference, each stored in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SubmitStateBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final RelativeLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    /**
     * stateBinding is a binding object, not a view: its views are reached through its own fields,
     * and it is handed to this constructor already built.
     */
    public final IconTextBinding stateBinding;

    public SubmitStateBinding(Object component, View root, int variableIndex,
            MaterialButton submitButton, RelativeLayout headerLayout, TextView titleView,
            TextView subtitleView, ConstraintLayout contentLayout, RecyclerView listView,
            ProgressBar progressBar, NestedScrollView scrollView, IconTextBinding stateBinding) {
        super(component, root, variableIndex);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.stateBinding = stateBinding;
    }
}
