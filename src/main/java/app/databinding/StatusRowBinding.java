/*
 * Abstract binding for a status layout with a back button, an icon, title, subtitle, body and
 * footer texts, and a progress bar. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class StatusRowBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView footerText;
    public final TextView subtitleText;

    /**
     * Parameter order (backButton, titleText, subtitleText, bodyText, iconImage, footerText,
     * progressBar) differs from the field order, so subclasses must follow this signature.
     */
    public StatusRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
                        TextView titleText, TextView subtitleText, TextView bodyText, ImageView iconImage, TextView footerText,
                        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }
}
