/*
 * Exposes the views of one card layout as final fields: four text views, an icon and a
 * ConstraintLayout container. Being abstract, it is only built through a subclass, which passes
 * the found views to the constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
    public final TextView contact;

    public final TextView contactPhone;

    public final TextView labelDate;

    public final TextView labelTime;

    public final ImageView icon;

    public final ConstraintLayout layoutClickAppointments;

    /**
     * The four TextView parameters sit side by side, so swapping two still compiles but wires the
     * wrong text view.
     */
    public CardBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView contact, final TextView contactPhone, final TextView labelDate, final TextView labelTime, final ImageView icon, final ConstraintLayout layoutClickAppointments) {
        super(bindingComponent, view, localFieldCount);
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.labelDate = labelDate;
        this.labelTime = labelTime;
        this.icon = icon;
        this.layoutClickAppointments = layoutClickAppointments;
    }
}
