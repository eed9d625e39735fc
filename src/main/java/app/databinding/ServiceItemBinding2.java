/*
 * Abstract holder for twenty-two views of a service-item layout, including an icon, a title and
 * description, a value, a badge, three images, three labels, a check box, a progress bar, a
 * recycler view and several containers. It declares no variables, no binding logic and no inflate
 * methods. A subclass passes every view to the constructor, and callers then reach them through
 * these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServiceItemBinding2 extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailLayout;

    public final ConstraintLayout footerLayout;

    public final ImageView icon;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final LinearLayout linearContainer;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout overlayLayout;

    public final RelativeLayout relativeContainer;

    public final TextView badgeView;

    public final TextView descriptionView;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final TextView titleView;

    public final TextView valueView;

    public final View divider;

    /**
     * The parameter order does not match the order of the field declarations; each view is
     * assigned to the field with its own name, so a subclass must supply arguments exactly in this
     * sequence, for example the icon first and labelThree last.
     */
    public ServiceItemBinding2(Object bindingComponent, View root, int localFieldCount,
                               ImageView icon, TextView titleView, LinearLayout linearContainer, RecyclerView recyclerView,
                               RelativeLayout relativeContainer, TextView descriptionView, ConstraintLayout contentLayout, TextView valueView,
                               ConstraintLayout detailLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree, CardView cardView,
                               TextView badgeView, RelativeLayout overlayLayout, ProgressBar progressBar, AppCompatCheckBox checkBox,
                               ConstraintLayout footerLayout, View divider, TextView labelOne, TextView labelTwo, TextView labelThree) {
        // The base class receives the observable-field count; the view arguments are only stored,
        // so any of them may be null if the subclass passes null.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.relativeContainer = relativeContainer;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.valueView = valueView;
        this.detailLayout = detailLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.cardView = cardView;
        this.badgeView = badgeView;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;

    }

}
