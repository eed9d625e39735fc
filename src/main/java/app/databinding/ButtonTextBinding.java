/*
 * Keeps typed references to one Button and one TextView of an inflated layout. The constructor
 * sets them once and they are never reassigned, so callers reach them without findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {
    public final Button confirmBtn;

    public final TextView messageText;

    public ButtonTextBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button confirmBtn, final TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.confirmBtn = confirmBtn;
        this.messageText = messageText;
    }
}
