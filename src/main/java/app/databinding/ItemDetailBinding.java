/*
 * Holds final references to the views of a detail dialog, assigned once by the constructor: a
 * title, close button, description, guideline, container, label, progress bar, three result texts,
 * and an info section with a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    /**
     * closeBtn goes to closeButton, description to subtitleView, dialogLayout to container,
     * labelResult to labelView, progress to progressBar, result, subResult and subResult2 to
     * valueOne, valueTwo and valueThree, ticketInfoLayout to footerLayout and view to divider; six
     * parameters are TextView, so a swap among them compiles.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ImageButton closeBtn
            , TextView description
            , Guideline guideline
            , ConstraintLayout dialogLayout
            , TextView labelResult
            , ProgressBar progress
            , TextView result
            , TextView subResult
            , TextView subResult2
            , ConstraintLayout ticketInfoLayout
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = title;
        this.closeButton = closeBtn;
        this.subtitleView = description;
        this.guideline = guideline;
        this.container = dialogLayout;
        this.labelView = labelResult;
        this.progressBar = progress;
        this.valueOne = result;
        this.valueTwo = subResult;
        this.valueThree = subResult2;
        this.footerLayout = ticketInfoLayout;
        this.divider = view;
    }

    public final TextView titleView;

    public final ImageButton closeButton;

    public final TextView subtitleView;

    public final Guideline guideline;

    public final ConstraintLayout container;

    public final TextView labelView;

    public final ProgressBar progressBar;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final ConstraintLayout footerLayout;

    public final View divider;

}
