/*
 * Holds the views of a toolbar-like layout: an ImageButton and a RelativeLayout with its own title
 * text, an icon, a plain divider view and three further text views. The class is abstract and
 * declares no inflate method, so it is built through a subclass that passes all eight views to the
 * constructor. Each view is stored once in a final field whose name matches its parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageButton backButton;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;
    public final ImageView iconImage;
    public final View divider;
    public final TextView firstText;
    public final TextView secondText;

    public ToolbarItemBinding(Object component, View root, int variableIndex, 
            TextView titleText, ImageButton backButton, RelativeLayout toolbarLayout, 
            TextView toolbarTitle, ImageView iconImage, View divider, 
            TextView firstText, TextView secondText) {
        super(component, root, variableIndex);
        this.titleText = titleText;
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.iconImage = iconImage;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
