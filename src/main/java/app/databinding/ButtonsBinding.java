/*
 * Holds typed references to thirteen views of one layout so that a concrete subclass can supply
 * them. The subclass resolves the views and passes them to the constructor in declared order, and
 * each is stored unchanged in a final field. ViewDataBinding receives the binding component, the
 * root and the observed-field count. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final TextView footerText;

    public final ImageView closeButton;
    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageButton backButton
        , RelativeLayout header
        , MaterialButton actionButton
        , ImageView iconView
        , View separator
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , TextView subtitle
        , MaterialButton secondaryButton
        , RelativeLayout footer
        , TextView footerText
        , ImageView closeButton
    ) {
        // Java requires the superclass call first; the remaining parameters map one to one, in the
        // same order, onto the fields below.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.header = header;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.separator = separator;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.footerText = footerText;
        this.closeButton = closeButton;
    }
}
