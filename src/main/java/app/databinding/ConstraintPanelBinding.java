/*
 * Holds typed references to a panel layout built from three constraint layouts, a label, an icon
 * and a footer label, for a concrete data binding subclass. The constructor forwards the
 * component, root and observable field count to ViewDataBinding and stores each view once in a
 * final field; nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout primaryPanel;
    @NonNull
    public final ConstraintLayout secondaryPanel;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final TextView footerLabel;

    public ConstraintPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout primaryPanel
        , ConstraintLayout secondaryPanel
        , TextView primaryLabel
        , ImageView iconView
        , ConstraintLayout footerPanel
        , TextView footerLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
        this.primaryLabel = primaryLabel;
        this.iconView = iconView;
        this.footerPanel = footerPanel;
        this.footerLabel = footerLabel;
    }
}
