/*
 * Holds final references to an input form's views: a close button and title, a text input with its
 * layout, hint and icon, a message, a progress bar, a divider, and an action text with an arrow.
 * The abstract class stores only what its constructor receives. Binding logic is left to a
 * subclass that passes the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;

    /**
     * Twelve views follow the three framework arguments and are matched by position. A subclass
     * that swaps same-typed ones, such as hintView and messageView, gets no compile error, only
     * the wrong views.
     */
    public InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton, TextView titleView, ConstraintLayout containerLayout
            , TextView hintView, TextInputEditText inputEdit, ImageView iconView
            , TextInputLayout inputLayout, ProgressBar progressBar, TextView messageView
            , View dividerView, TextView actionView, ImageView arrowView) {
        // The base constructor runs first; the view fields are then assigned once and, being
        // final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.hintView = hintView;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.arrowView = arrowView;
    }
}
