/*
 * Binds the views of a detail layout. These are a toolbar with a back button and a title, date,
 * amount and status texts, a details layout with several images and a close button, a CardView, a
 * progress bar, a label, a bottom layout, a scroll view and a footer. The class declares no
 * inflate method, so instances come through a subclass whose constructor call passes all twenty
 * views, which are stored in final fields in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final TextView titleText;
    public final RelativeLayout toolbarLayout;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView statusText;
    public final ConstraintLayout detailsLayout;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final ImageButton closeButton;
    public final ImageView arrowImage;
    public final ImageView shareImage;
    public final CardView cardView;
    public final ImageView badgeImage;
    public final ProgressBar loadingBar;
    public final TextView labelText;
    public final ConstraintLayout bottomLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout footerLayout;
    public final TextView footerText;

    /**
     * Each parameter name matches its field, but several ImageView, ImageButton and TextView
     * parameters sit side by side. Argument order alone therefore keeps each view in the right
     * field, and swapping two of the same type would compile without error.
     */
    public TransactionDetailBinding(Object component, View root, int variableIndex,
            ImageButton backButton, TextView titleText, RelativeLayout toolbarLayout,
            TextView dateText, TextView amountText, TextView statusText,
            ConstraintLayout detailsLayout, ImageView iconImage, ImageView logoImage,
            ImageButton closeButton, ImageView arrowImage, ImageView shareImage,
            CardView cardView, ImageView badgeImage, ProgressBar loadingBar,
            TextView labelText, ConstraintLayout bottomLayout, NestedScrollView scrollView,
            RelativeLayout footerLayout, TextView footerText) {
        super(component, root, variableIndex);
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.closeButton = closeButton;
        this.arrowImage = arrowImage;
        this.shareImage = shareImage;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        // loadingBar is the only ProgressBar this binding holds, so any loading indicator for this
        // layout is driven through this field.
        this.loadingBar = loadingBar;
        this.labelText = labelText;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
