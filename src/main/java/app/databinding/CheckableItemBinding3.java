/*
 * Holds final references to the views of one checkable list row, each set once through the
 * constructor by whatever concrete subclass extends this abstract class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding3 extends ViewDataBinding {

    /**
     * frame is the only parameter whose name matches its field.
     */
    public final FrameLayout frame;
    public final ImageButton rejectButton;

    /**
     * Parameter names differ from the fields. button goes to rejectButton, checkbox to confirmationBtn, itemLayout to layout, itemDivider to separator,
     * and itemTitle and itemDescription to firstText and secondText.
     */
    public CheckableItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton button
            , RelativeLayout itemLayout
            , AppCompatCheckBox checkbox
            , FrameLayout frame
            , View itemDivider
            , TextView itemTitle
            , TextView itemDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rejectButton = button;
        this.layout = itemLayout;
        this.confirmationBtn = checkbox;
        this.frame = frame;
        this.separator = itemDivider;
        this.firstText = itemTitle;
        this.secondText = itemDescription;

    }

    public final RelativeLayout layout;

    /**
     * Typed as AppCompatCheckBox, so its checked state can be read straight from this field.
     */
    public final AppCompatCheckBox confirmationBtn;

    public final View separator;

    public final TextView firstText;

    public final TextView secondText;

}
