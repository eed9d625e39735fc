/*
 * Holds typed references to a toolbar row with a back button, a header container, an icon, a
 * divider and three texts, for a concrete data binding subclass. The constructor forwards the
 * component, root and observable field count to ViewDataBinding and assigns the seven views to
 * final fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * The three TextView parameters are matched only by position, so reordering them would swap
     * titleText, subtitleText and actionText silently.
     */
    public ToolbarRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RelativeLayout headerContainer
        , TextView titleText
        , ImageView iconView
        , View dividerView
        , TextView subtitleText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
