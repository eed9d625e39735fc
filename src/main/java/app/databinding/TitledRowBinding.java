/*
 * Holds typed references to a titled row with a heading, an action button, a container, a title,
 * an icon, a divider, a value and a caption, for a concrete data binding subclass. The constructor
 * forwards the component, root and observable field count to ViewDataBinding and stores the eight
 * views once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitledRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView rowHeading;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final RelativeLayout rowContainer;
    @NonNull
    public final TextView rowTitle;
    @NonNull
    public final ImageView rowIcon;
    @NonNull
    public final View rowDivider;
    @NonNull
    public final TextView rowValue;
    @NonNull
    public final TextView rowCaption;

    /**
     * The four TextView parameters are matched only by position, so a subclass must keep this
     * order.
     */
    public TitledRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView rowHeading
        , ImageButton actionButton
        , RelativeLayout rowContainer
        , TextView rowTitle
        , ImageView rowIcon
        , View rowDivider
        , TextView rowValue
        , TextView rowCaption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowHeading = rowHeading;
        this.actionButton = actionButton;
        this.rowContainer = rowContainer;
        this.rowTitle = rowTitle;
        this.rowIcon = rowIcon;
        this.rowDivider = rowDivider;
        this.rowValue = rowValue;
        this.rowCaption = rowCaption;
    }
}
