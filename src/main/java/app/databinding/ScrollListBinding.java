/*
 * Holds final references to the views of one scrolling layout: a NestedScrollView root, a
 * RecyclerView list, a RelativeLayout panel, three text views, two images and a ProgressBar. All
 * are passed once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends androidx.databinding.ViewDataBinding {
    public final TextView confirmationText;

    public final RecyclerView list;

    public final RelativeLayout deliveredListPanel;

    public final ImageView icon;

    public final ImageView image;

    public final ProgressBar progress;

    /**
     * This field is typed NestedScrollView, so scroll calls go straight to it. It is a separate
     * field from ViewDataBinding's getRoot().
     */
    public final NestedScrollView root;

    public final TextView subtitleText;

    public final TextView footer;

    /**
     * confirmationText, subtitleText and footer are TextViews matched by position, so a swap
     * compiles but shows text in the wrong view.
     */
    public ScrollListBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView confirmationText, final RecyclerView list, final RelativeLayout deliveredListPanel, final ImageView icon, final ImageView image, final ProgressBar progress, final NestedScrollView root, final TextView subtitleText, final TextView footer) {
        super(bindingComponent, view, localFieldCount);
        this.confirmationText = confirmationText;
        this.list = list;
        this.deliveredListPanel = deliveredListPanel;
        this.icon = icon;
        this.image = image;
        this.progress = progress;
        this.root = root;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }
}
