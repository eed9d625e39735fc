/*
 * Abstract binding that keeps typed references to a checkable row's views: an action button, a
 * checkbox, title, subtitle and value texts, two containers and a divider. Its constructor only
 * stores them, and it binds no values itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
    public final ImageButton actionButton;

    public final AppCompatCheckBox checkboxBtn;

    public final TextView rowValue;

    public final RelativeLayout rowLayout;

    public final FrameLayout rowFrame;

    public final View rowDivider;

    public final TextView rowTitle;

    public final TextView rowSubtitle;

    /**
     * Passes the component, the root and the int to ViewDataBinding; the int is the number of
     * observable local fields that ViewDataBinding tracks. Each view is then stored in order, with
     * the checkBox argument going to checkboxBtn. No argument is checked for null.
     */
    public CheckableRowBinding(Object obj, View view, int i, ImageButton actionButton, AppCompatCheckBox checkBox, TextView rowValue, RelativeLayout rowLayout, FrameLayout rowFrame, View rowDivider, TextView rowTitle, TextView rowSubtitle) {
        super(obj, view, i);
        this.actionButton = actionButton;
        this.checkboxBtn = checkBox;
        this.rowValue = rowValue;
        this.rowLayout = rowLayout;
        this.rowFrame = rowFrame;
        this.rowDivider = rowDivider;
        this.rowTitle = rowTitle;
        this.rowSubtitle = rowSubtitle;
    }
}
