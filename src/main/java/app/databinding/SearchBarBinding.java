/*
 * Holds final references to the views of a header with a back button, title, icon and subtitle,
 * above a text input with its layout, an icon, footer text, progress bar and action text; each is
 * assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    /**
     * Only icBack and view are renamed, to backButton and divider; the other parameters match
     * their fields. Four parameters are TextView and two are ImageView, so a swap within either
     * set compiles.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton icBack
            , TextView title
            , ImageView icon
            , TextView subtitle
            , View view
            , ConstraintLayout container
            , TextInputLayout inputLayout
            , ImageView iconImage
            , TextView footerText
            , TextInputEditText input
            , ProgressBar progressBar
            , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = icBack;
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = subtitle;
        this.divider = view;
        this.container = container;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.input = input;
        this.progressBar = progressBar;
        this.actionText = actionText;

    }

    public final View divider;

    public final ConstraintLayout container;

    public final TextInputLayout inputLayout;

    public final ImageView iconImage;

    public final TextView footerText;

    public final TextInputEditText input;

    public final ProgressBar progressBar;

    public final TextView actionText;

}
