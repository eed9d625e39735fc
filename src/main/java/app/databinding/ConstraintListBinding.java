/*
 * Holds final references to the views of a ConstraintLayout screen: a RecyclerView, a
 * NestedScrollView, an actions row, two images, a progress bar and three text views. The
 * constructor only stores what a subclass passes in and binds no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout actionsContainer;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final NestedScrollView scrollView;
    /**
     * Receives the constructor's subtitleText argument.
     */
    public final TextView spinnerTitle;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView footerText;

    /**
     * Parameters come in a different order from the field list, so a subclass must pass the views
     * in this parameter order. For example, itemsList comes second and footerText last.
     */
    public ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                        RecyclerView itemsList, LinearLayout actionsContainer, ConstraintLayout contentContainer, ImageView iconImage,
                        ProgressBar progressBar, NestedScrollView scrollView, ImageView badgeImage, TextView titleText, TextView subtitleText,
                        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsContainer = actionsContainer;
        this.contentContainer = contentContainer;
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.spinnerTitle = subtitleText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }
}
