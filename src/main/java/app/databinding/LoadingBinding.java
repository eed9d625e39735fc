/*
 * Keeps the six views of a screen with a progress bar, an icon, an image button and three
 * TextViews (title, message and button caption) in public final fields, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ImageButton button;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final TextView buttonText;

    public final TextView messageText;

    public final TextView titleText;

    /**
     * titleText, messageText and buttonText are all TextView and are the second, fourth and fifth
     * view arguments. Swapping any two of them compiles but shows text in the wrong place.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageButton button, TextView titleText, ImageView iconImage, TextView messageText,
                             TextView buttonText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
    }
}
