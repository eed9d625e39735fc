/*
 * Holds the views of a list item layout in public final fields, each assigned once by the
 * constructor. The views include cards, headers, detail and action containers, contact texts such
 * as name, address, phone and email, and price, date and status texts. Some field names differ
 * from the constructor parameters that fill them, so read the assignments rather than the
 * parameter list when tracing a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {
    /**
     * The Barrier is a ConstraintLayout helper whose position follows the outermost edge of the
     * views it references. It is stored here so callers can reach it like any other view.
     */
    public final Barrier barrier;

    public final ImageButton button;

    public final CardView cardView;

    public final ConstraintLayout actionLayout;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout itemLayout;

    /**
     * endGuideline, startGuideline and topGuideline share the Guideline type. The constructor
     * receives them as topGuideline first, then startGuideline and endGuideline together, so
     * swapping start and end compiles silently.
     */
    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final Guideline topGuideline;

    public final ImageView arrowImage;

    /**
     * imageProfile is filled from the constructor parameter named badgeImage. No field named
     * badgeImage exists.
     */
    public final ImageView imageProfile;

    public final ImageView iconImage;

    public final ImageView logoImage;

    public final TextView addressText;

    public final TextView dateText;

    public final TextView emailText;

    public final TextView footerText;

    public final TextView labelText;

    public final TextView nameText;

    public final TextView noteText;

    public final TextView phoneText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Arguments are positional. Several runs share a type and can be swapped without a compile
     * error: iconImage, logoImage, arrowImage and badgeImage are four ImageViews; priceText and
     * dateText, labelText and valueText, and statusText and noteText are TextView pairs; nameText,
     * addressText, phoneText and emailText are four consecutive TextViews.
     */
    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton button, TextView titleText, Barrier barrier, Guideline topGuideline,
                               TextView subtitleText, TextView footerText, ConstraintLayout contentLayout,
                               Guideline startGuideline, Guideline endGuideline, ConstraintLayout headerLayout,
                               ImageView iconImage, ImageView logoImage, ImageView arrowImage, ImageView badgeImage,
                               CardView cardView, ConstraintLayout itemLayout, TextView priceText, TextView dateText,
                               ConstraintLayout detailLayout, TextView labelText, TextView valueText,
                               ConstraintLayout actionLayout, TextView nameText, TextView addressText,
                               TextView phoneText, TextView emailText, ConstraintLayout bottomLayout,
                               TextView statusText, TextView noteText) {
        // The base class takes the root view, the binding component and the number of observable
        // fields to watch, and must be built before any field below is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.barrier = barrier;
        this.topGuideline = topGuideline;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.imageProfile = badgeImage;
        this.cardView = cardView;
        this.itemLayout = itemLayout;
        this.priceText = priceText;
        this.dateText = dateText;
        this.detailLayout = detailLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.bottomLayout = bottomLayout;
        this.statusText = statusText;
        this.noteText = noteText;
    }
}
