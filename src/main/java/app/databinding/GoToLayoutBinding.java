/*
 * Abstract binding for a layout with a title, a body text and an icon on each side inside a
 * ConstraintLayout root. The static inflate methods create it from its layout id, and the
 * constructor stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class GoToLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView bodyText;
    public final TextView titleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    /**
     * Parameter order differs from field order: bodyText is the last parameter although it is the
     * second field.
     */
    public GoToLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                        TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Delegates with a null component to the two-argument overload.
     */
    public static GoToLayoutBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller attaches the root. The cast
     * requires the created binding to be this type or a subclass.
     */
    public static GoToLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (GoToLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.eltara.ma.app.LayoutIds.eltara_go_to_layout, null, false, component);
    }
}
