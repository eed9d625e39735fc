/*
 * Exposes the views of a layout with header, body, footer, content and list containers as public
 * final fields: six TextViews, two ImageViews, three ConstraintLayouts and two LinearLayouts. The
 * constructor receives each view and stores it once, so no field changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final ConstraintLayout bodyLayout;

    public final LinearLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final ImageView arrowImage;

    public final ImageView iconImage;

    public final LinearLayout listLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView subtitleText;

    public final TextView tertiaryText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Parameters are positional and do not follow the field order. bodyLayout and footerLayout are
     * adjacent ConstraintLayouts, iconImage and arrowImage are adjacent ImageViews, and the last
     * four parameters are all TextViews. A reordered argument list in any of these runs still
     * compiles but binds the wrong view.
     */
    public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText, ConstraintLayout headerLayout, TextView subtitleText,
                              LinearLayout contentLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
                              ImageView iconImage, ImageView arrowImage, LinearLayout listLayout,
                              TextView primaryText, TextView secondaryText, TextView tertiaryText,
                              TextView valueText) {
        // The base class must be initialised before any field below is assigned. It is given the
        // root view, the binding component and the number of observable fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.listLayout = listLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.valueText = valueText;
    }
}
