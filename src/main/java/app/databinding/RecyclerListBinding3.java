/*
 * Abstract binding for a list screen with a back button, a title, a subtitle, an icon, a
 * RecyclerView in a ConstraintLayout container and a footer text. The constructor stores the views
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout contentContainer;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Parameters come in their own order (itemsList third, subtitleText sixth), so subclasses must
     * pass them by this signature, not by field order.
     */
    public RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                        TextView titleText, RecyclerView itemsList, ConstraintLayout contentContainer, ImageView iconImage, TextView subtitleText,
                        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerText = footerText;
    }
}
