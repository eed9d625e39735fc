/*
 * Binds the fragment_volte layout: a flipper that switches between content states, a header, an
 * info layout, a list, cards, a status Chip and a shimmer placeholder, all stored as final fields.
 * The static inflate methods inflate the layout with no parent. The one-argument method passes a
 * null binding component to the two-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;

public abstract class VolteFragmentBinding extends ViewDataBinding {

    public final ViewFlipper flipper;

    public final EltaRaHeader header;

    public final EltaRaInfoLayout infoLayout;

    public final RecyclerView itemsList;

    public final CardView cardView1;

    public final TextView textView1;

    public final ImageView imageView;

    public final Chip nationalVolteState;

    public final TextView textView2;

    /**
     * The shimmer animation runs only between startShimmer and stopShimmer, so it should be
     * stopped when the flipper leaves the loading child.
     */
    public final ShimmerFrameLayout shimmer;

    public final TextView textView3;

    public final CardView cardView2;

    /**
     * Several fields are renamed from their arguments: viewFlipper becomes flipper, recyclerView
     * itemsList, chip nationalVolteState and shimmerFrameLayout shimmer. The TextView and CardView
     * arguments share types, so their order decides which view each field holds.
     */
    public VolteFragmentBinding(Object obj, View view, int i, ViewFlipper viewFlipper, EltaRaHeader header, EltaRaInfoLayout infoLayout, RecyclerView recyclerView, CardView cardView1, TextView textView1, ImageView imageView, Chip chip, TextView textView2, ShimmerFrameLayout shimmerFrameLayout, TextView textView3, CardView cardView2) {
        super(obj, view, i);
        this.flipper = viewFlipper;
        this.header = header;
        this.infoLayout = infoLayout;
        this.itemsList = recyclerView;
        this.cardView1 = cardView1;
        this.textView1 = textView1;
        this.imageView = imageView;
        this.nationalVolteState = chip;
        this.textView2 = textView2;
        this.shimmer = shimmerFrameLayout;
        this.textView3 = textView3;
        this.cardView2 = cardView2;
    }

    public static VolteFragmentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The cast depends on LayoutIds.fragment_volte mapping to a binding of this type; with a null
     * parent, the caller must attach the root.
     */
    public static VolteFragmentBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (VolteFragmentBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.fragment_volte, null, false, obj);
    }
}
