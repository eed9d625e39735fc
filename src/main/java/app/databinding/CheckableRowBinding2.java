package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a checkable row. The subclass provides the views and the binding.
 */
public abstract class CheckableRowBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout rowContainer;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView rowIcon;
    @NonNull
    public final View rowDivider;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView trailingText;

    /**
     * Three TextView parameters come in sequence, so an order mistake among them compiles without
     * complaint.
     */
    public CheckableRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton rowButton
        , RelativeLayout rowContainer
        , AppCompatCheckBox checkBox
        , ImageView rowIcon
        , View rowDivider
        , TextView primaryText
        , TextView secondaryText
        , TextView trailingText
    ) {
        // The fields stay null until after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = rowButton;
        this.rowContainer = rowContainer;
        this.checkBox = checkBox;
        this.rowIcon = rowIcon;
        this.rowDivider = rowDivider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }
}
