/*
 * Holds typed references to a panel with a close button, a title, an action area, an icon, a
 * caption, a divider, a spinner and a status text, for a concrete data binding subclass. The
 * constructor forwards the component, root and observable field count to ViewDataBinding and
 * assigns the ten views to final fields once; nothing here shows, hides or updates the spinner or
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout actionContainer;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final TextView statusText;

    /**
     * The four TextView parameters are matched only by position, so a subclass must keep this
     * order or it would swap texts without a compile error.
     */
    public ProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , ConstraintLayout contentContainer
        , TextView titleText
        , RelativeLayout actionContainer
        , TextView actionText
        , ImageView iconView
        , TextView captionText
        , View dividerView
        , ProgressBar spinner
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.iconView = iconView;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.spinner = spinner;
        this.statusText = statusText;
    }
}
