/*
 * Abstract binding for a list screen with a back button, a header holding a title and subtitle, an
 * action layout, a separator, a recycler list, a progress bar and an empty-state text. It only
 * stores these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding3 extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout headerLayout;

    public final RelativeLayout actionLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View separatorView;

    public final RecyclerView itemList;

    public final ProgressBar progressBar;

    public final TextView emptyText;

    /**
     * ViewDataBinding receives the component, the root and the observable-field count first. Each
     * view is then stored in the field of the same name. Views are matched by position, so
     * arguments of the same type, such as the three text views, must be passed in order.
     */
    public SearchListBinding3(Object obj, View view, int i, ImageButton backButton, ConstraintLayout headerLayout, RelativeLayout actionLayout, TextView titleText, TextView subtitleText, View separatorView, RecyclerView itemList, ProgressBar progressBar, TextView emptyText) {
        super(obj, view, i);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }
}
