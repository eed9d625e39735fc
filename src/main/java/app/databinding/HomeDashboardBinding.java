/*
 * Holds final references to the many views of a dashboard screen, set once by the constructor and
 * never reassigned. It declares no layout variables and no inflate factory; an instance comes from
 * the data binding library for a root that has already been inflated. The view types show the
 * screen's moving parts: three ViewFlippers that switch between alternative children, two shimmer
 * placeholders, a pull-to-refresh wrapper around scrolling content, and a TabLayout next to a
 * custom pager. All behaviour, such as loading, refreshing and selection, lives in the code that
 * reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;
import com.eltara.ma.app.common.design.customViews.EltaRaViewPager;

/**
 * Abstract and built only through a concrete subclass. Every field is public and final, so callers
 * read the views directly and can't swap them out.
 */
public abstract class HomeDashboardBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    /**
     * Each ViewFlipper shows exactly one child at a time. Code picks which one by its displayed
     * child index, so reordering the children in the layout changes what each index shows.
     */
    public final ViewFlipper viewFlipper1;

    public final RecyclerView recyclerView1;

    /**
     * A Barrier has no size of its own; it sits at the outer edge of whichever referenced view
     * extends furthest, so views constrained to it move when those views grow or shrink.
     */
    public final Barrier barrier1;

    public final Barrier barrier2;

    public final ConstraintLayout constraintLayout1;

    public final CardView cardView1;

    public final ViewFlipper viewFlipper2;

    /**
     * A ShimmerFrameLayout animates a highlight across its children once startShimmer is called.
     * It keeps running until stopShimmer is called, so code that hides a placeholder should also
     * stop its shimmer.
     */
    public final ShimmerFrameLayout shimmerFrameLayout1;

    public final ImageView imageView1;

    public final CardView cardView2;

    public final View view1;

    public final TextView textView1;

    public final TextView textView2;

    public final View view2;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ConstraintLayout constraintLayout2;

    public final RecyclerView recyclerView2;

    /**
     * A Guideline is an invisible anchor at a fixed offset or percentage. Changing its position
     * moves every view constrained to it.
     */
    public final Guideline guideline;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final TextView textView3;

    public final ConstraintLayout constraintLayout3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final ConstraintLayout constraintLayout4;

    public final EltaRaOfferSpinner offerSpinner;

    public final ConstraintLayout constraintLayout5;

    public final RelativeLayout relativeLayout1;

    public final ImageView imageView7;

    public final TextView textView7;

    /**
     * NestedScrollView allows a single direct child and cooperates with nested scrolling parents
     * and children, which keeps scrolling consistent with the refresh layout around the content.
     */
    public final NestedScrollView nestedScrollView;

    public final ConstraintLayout constraintLayout6;

    public final ProgressBar progressBar;

    public final MaterialButton materialButton1;

    public final ViewFlipper viewFlipper3;

    public final CardView cardView3;

    public final ShimmerFrameLayout shimmerFrameLayout2;

    public final CardView cardView4;

    /**
     * SwipeRefreshLayout shows its spinner until setRefreshing(false) is called. Any refresh path
     * must reset it, including failed loads, or the spinner stays on screen.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final View view3;

    public final View view4;

    public final LinearLayout linearLayout1;

    /**
     * TabLayout holds its own tab list and selection. Nothing in this class links it to viewPager,
     * so any syncing between the two is done by the code that uses this binding.
     */
    public final TabLayout tabLayout;

    public final ConstraintLayout constraintLayout7;

    public final TextView textView8;

    public final TextView textView9;

    public final MaterialButton materialButton2;

    public final LinearLayout linearLayout2;

    public final EltaRaViewPager viewPager;

    public final MaterialButton materialButton3;

    public final CardView cardView5;

    public final ConstraintLayout constraintLayout8;

    public final RelativeLayout relativeLayout2;

    public final TextView textView10;

    public final MaterialButton materialButton4;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final ConstraintLayout constraintLayout9;

    public final ImageView imageView8;

    /**
     * Views are passed positionally in layout order, and many arguments share a type (ImageView,
     * TextView, ConstraintLayout, CardView, MaterialButton). Swapping two of them compiles but
     * binds fields to the wrong views. obj is the binding component and i the local field count,
     * both handed to ViewDataBinding unchanged.
     */
    public HomeDashboardBinding(Object obj, View view, int i, FrameLayout frameLayout, ViewFlipper viewFlipper1, RecyclerView recyclerView1, Barrier barrier1, Barrier barrier2, ConstraintLayout constraintLayout1, CardView cardView1, ViewFlipper viewFlipper2, ShimmerFrameLayout shimmerFrameLayout1, ImageView imageView1, CardView cardView2, View view1, TextView textView1, TextView textView2, View view2, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout2, RecyclerView recyclerView2, Guideline guideline, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView3, ConstraintLayout constraintLayout3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout4, EltaRaOfferSpinner offerSpinner, ConstraintLayout constraintLayout5, RelativeLayout relativeLayout1, ImageView imageView7, TextView textView7, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout6, ProgressBar progressBar, MaterialButton materialButton1, ViewFlipper viewFlipper3, CardView cardView3, ShimmerFrameLayout shimmerFrameLayout2, CardView cardView4, SwipeRefreshLayout swipeRefreshLayout, View view3, View view4, LinearLayout linearLayout1, TabLayout tabLayout, ConstraintLayout constraintLayout7, TextView textView8, TextView textView9, MaterialButton materialButton2, LinearLayout linearLayout2, EltaRaViewPager viewPager, MaterialButton materialButton3, CardView cardView5, ConstraintLayout constraintLayout8, RelativeLayout relativeLayout2, TextView textView10, MaterialButton materialButton4, TextView textView11, TextView textView12, TextView textView13, ConstraintLayout constraintLayout9, ImageView imageView8) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
        this.viewFlipper1 = viewFlipper1;
        this.recyclerView1 = recyclerView1;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.constraintLayout1 = constraintLayout1;
        this.cardView1 = cardView1;
        this.viewFlipper2 = viewFlipper2;
        this.shimmerFrameLayout1 = shimmerFrameLayout1;
        this.imageView1 = imageView1;
        this.cardView2 = cardView2;
        this.view1 = view1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view2 = view2;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.constraintLayout2 = constraintLayout2;
        this.recyclerView2 = recyclerView2;
        this.guideline = guideline;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView3 = textView3;
        this.constraintLayout3 = constraintLayout3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.constraintLayout4 = constraintLayout4;
        this.offerSpinner = offerSpinner;
        this.constraintLayout5 = constraintLayout5;
        this.relativeLayout1 = relativeLayout1;
        this.imageView7 = imageView7;
        this.textView7 = textView7;
        this.nestedScrollView = nestedScrollView;
        this.constraintLayout6 = constraintLayout6;
        this.progressBar = progressBar;
        this.materialButton1 = materialButton1;
        this.viewFlipper3 = viewFlipper3;
        this.cardView3 = cardView3;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.cardView4 = cardView4;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.view3 = view3;
        this.view4 = view4;
        this.linearLayout1 = linearLayout1;
        this.tabLayout = tabLayout;
        this.constraintLayout7 = constraintLayout7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.materialButton2 = materialButton2;
        this.linearLayout2 = linearLayout2;
        this.viewPager = viewPager;
        this.materialButton3 = materialButton3;
        this.cardView5 = cardView5;
        this.constraintLayout8 = constraintLayout8;
        this.relativeLayout2 = relativeLayout2;
        this.textView10 = textView10;
        this.materialButton4 = materialButton4;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.constraintLayout9 = constraintLayout9;
        this.imageView8 = imageView8;
    }
}
