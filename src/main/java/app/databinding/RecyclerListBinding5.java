/*
 * Abstract binding holding eleven views of a list screen, all supplied by a subclass. They are a
 * root layout, a RecyclerView, header, empty-state, footer and action sections, and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {

    /**
     * Set from its own argument, separately from the root View handed to ViewDataBinding.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final TextView headerTitle;
    public final RecyclerView recyclerView;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ConstraintLayout actionLayout;
    public final TextView actionText;
    public final View divider;

    /**
     * The four ConstraintLayouts and four TextViews are positional and interchangeable by type, so
     * the subclass must pass them in exactly this order.
     */
    public RecyclerListBinding5(Object component, View root, int localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            TextView headerTitle, RecyclerView recyclerView,
            ImageView emptyIcon, TextView emptyText,
            ConstraintLayout footerLayout, TextView footerText,
            ConstraintLayout actionLayout, TextView actionText,
            View divider) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        // The divider is typed as View, so any view fits this slot.
        this.divider = divider;
    }


}
