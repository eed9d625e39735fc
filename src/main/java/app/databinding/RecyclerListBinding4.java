/*
 * Holds a RecyclerView, a RelativeLayout container and three TextViews (title, empty-state text
 * and a validate action) in public final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final RelativeLayout emptyLayout;

    public final TextView emptyText;

    public final TextView titleText;

    /**
     * validateButton is typed as TextView, not as a button class. It is the last of three TextView
     * parameters in the constructor, after titleText and emptyText.
     */
    public final TextView validateButton;

    public RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, RecyclerView recyclerView,
                                   RelativeLayout emptyLayout, TextView emptyText,
                                   TextView validateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.validateButton = validateButton;
    }
}
