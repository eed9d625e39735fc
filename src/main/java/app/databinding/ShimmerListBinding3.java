/*
 * Abstract binding for a list screen whose content sits in a ViewFlipper, together with a
 * ShimmerFrameLayout, a RecyclerView, a NestedScrollView, an icon, title and subtitle texts, and a
 * progress bar. The constructor stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding3 extends androidx.databinding.ViewDataBinding {

    public final ViewFlipper contentFlipper;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * A ShimmerFrameLayout from the shimmer library, held here as passed.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;

    /**
     * Parameter order differs from field order (shimmerLayout comes last), so subclasses must
     * follow this signature.
     */
    public ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ViewFlipper contentFlipper,
                        ImageView iconImage, TextView titleText, TextView subtitleText, RecyclerView itemsList, ProgressBar progressBar,
                        NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFlipper = contentFlipper;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
}
