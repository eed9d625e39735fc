/*
 * Abstract binding for a row of three texts, an icon, an action text and a divider. It has the
 * same fields and constructor order as TextRowWithDividerBinding and only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextRowWithDividerAltBinding extends androidx.databinding.ViewDataBinding {

    public final TextView actionText;
    public final View divider;
    public final TextView firstText;
    public final ImageView iconImage;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The divider is a plain View, so any view type in the layout can fill it; actionText comes
     * fifth.
     */
    public TextRowWithDividerAltBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
                        TextView secondText, TextView thirdText, ImageView iconImage, TextView actionText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.divider = divider;
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
