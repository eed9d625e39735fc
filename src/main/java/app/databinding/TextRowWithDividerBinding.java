/*
 * Abstract binding for a row of three texts, an icon, an action text and a divider. The
 * constructor assigns each argument to the field of the same name and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextRowWithDividerBinding extends androidx.databinding.ViewDataBinding {

    public final TextView actionText;
    public final View divider;
    public final TextView firstText;
    public final ImageView iconImage;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Parameter order (three texts, icon, action text, divider) differs from field order, so
     * subclasses must follow this signature.
     */
    public TextRowWithDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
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
