/*
 * Abstract binding for a screen with a back button, a header with icon, title and subtitle, a
 * RecyclerView, an empty-state text, a divider, a footer container and a progress bar. The
 * constructor only assigns each view argument to its field; no data is bound at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithProgressBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout headerContainer;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * A plain View, so any view type in the layout can fill this slot.
     */
    public final View divider;
    public final TextView emptyText;
    public final ProgressBar progressBar;

    /**
     * Parameter order differs from field order; subclasses must follow this signature. For
     * example, titleText comes second and divider comes last.
     */
    public ListWithProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                        TextView titleText, ConstraintLayout contentContainer, ConstraintLayout headerContainer, ImageView iconImage, ConstraintLayout footerContainer,
                        ProgressBar progressBar, RecyclerView itemsList, TextView emptyText, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }
}
