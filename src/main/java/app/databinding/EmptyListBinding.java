/*
 * Keeps references to a title text, a RecyclerView, and a RelativeLayout with its own text, all
 * taken from one layout. The constructor stores them in final fields, and because the class is
 * abstract, an instance exists only through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView listView;
    public final RelativeLayout emptyLayout;
    public final TextView emptyText;

    public EmptyListBinding(Object component, View root, int variableIndex,
            TextView titleText, RecyclerView listView, RelativeLayout emptyLayout, TextView emptyText) {
        super(component, root, variableIndex);
        this.titleText = titleText;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }
}
