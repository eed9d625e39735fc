/*
 * Holds typed references to the views of a row with a checkbox, an accept button, an icon, a
 * divider and three texts, for a concrete data binding subclass to fill in. The constructor
 * forwards the binding component, root and observable field count to ViewDataBinding, then stores
 * each view in a final field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout acceptButton;
    @NonNull
    public final AppCompatCheckBox agreeCheckbox;
    @NonNull
    public final ImageView rowIcon;
    @NonNull
    public final View rowDivider;
    @NonNull
    public final TextView conditionsText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView trailingText;

    /**
     * The first view argument is named rowButton but is stored in the backButton field, so code
     * using this binding reaches that view as backButton.
     */
    public CheckableRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton rowButton
        , RelativeLayout acceptButton
        , AppCompatCheckBox agreeCheckbox
        , ImageView rowIcon
        , View rowDivider
        , TextView conditionsText
        , TextView secondaryText
        , TextView trailingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = rowButton;
        this.acceptButton = acceptButton;
        this.agreeCheckbox = agreeCheckbox;
        this.rowIcon = rowIcon;
        this.rowDivider = rowDivider;
        this.conditionsText = conditionsText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }
}
