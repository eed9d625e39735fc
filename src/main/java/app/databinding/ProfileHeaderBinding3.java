/*
 * Abstract holder for the fifteen views of a profile-style header layout: title and subtitle
 * texts, three icons, two labels, a footer, a divider, a recycler view and several containers. It
 * has no binding logic or inflate helpers, so a generated subclass supplies the views, and callers
 * use these final fields to reach them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {

    public final LinearLayout actionRow;

    public final RecyclerView recyclerView;

    public final View divider;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout rootLayout;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView footerText;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The parameters come in a different order from the field declarations; each one is assigned
     * by name below, so a subclass must pass views in this parameter order and not in field order.
     */
    public ProfileHeaderBinding3(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleView, ConstraintLayout rootLayout, TextView subtitleView, ConstraintLayout contentLayout, LinearLayout actionRow, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ConstraintLayout cardLayout,
                                 RecyclerView recyclerView, TextView labelOne, TextView labelTwo, ConstraintLayout footerLayout, TextView footerText, View divider) {
        // localFieldCount is handed to the base class unchanged and sets how many observable
        // fields the base tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.actionRow = actionRow;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.cardLayout = cardLayout;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.divider = divider;

    }

}
