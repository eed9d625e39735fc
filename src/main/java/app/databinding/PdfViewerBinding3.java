/*
 * Holds final references to all 55 named views of a screen that combines two RecyclerViews with a
 * PdfRendererView. The other views include a progress bar and page count text, two shimmer
 * placeholders, a group of RelativeLayouts, a bookmark checkbox, and rows of label and value
 * TextViews. The constructor assigns every field in one pass after handing the root data to
 * ViewDataBinding, and nothing else is declared. Showing, hiding and filling these views is
 * therefore driven entirely by the code that owns the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rajat.pdfviewer.PdfRendererView;

public abstract class PdfViewerBinding3 extends ViewDataBinding {
    public final ImageButton leftButton;

    public final ImageButton rightButton;

    public final TextView cartCountText;

    /**
     * Both RecyclerViews are exposed without an adapter or layout manager, because the binding
     * sets neither, so each must be configured before it shows rows.
     */
    public final RecyclerView billsHistoriqueList;

    public final RecyclerView billsList;

    /**
     * The four Guideline fields draw nothing and serve only ConstraintLayout positioning.
     */
    public final Guideline upperGuideline;

    public final RelativeLayout cartLayout;

    public final RelativeLayout middleLayout;

    public final RelativeLayout innerLayout;

    public final ConstraintLayout topContainer;

    public final ConstraintLayout bottomContainer;

    public final ScrollView scrollView;

    public final RelativeLayout toolbarLayout;

    public final TextView titleText;

    public final ConstraintLayout emptyContainer;

    public final TextView subtitleText;

    public final Guideline middleGuideline;

    public final LinearLayout firstRow;

    public final ConstraintLayout filterContainer;

    public final LinearLayout secondRow;

    public final RelativeLayout emptyLayout;

    public final LinearLayout thirdRow;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView imageProfile;

    public final CardView cardContainer;

    public final View dividerView;

    public final ImageView closeIcon;

    public final ImageView shareIcon;

    /**
     * ShimmerFrameLayout, from the Shimmer library, animates its children as a loading
     * placeholder. This class never starts or stops the shimmer or changes its visibility.
     */
    public final ShimmerFrameLayout firstShimmer;

    public final ShimmerFrameLayout secondShimmer;

    public final FrameLayout myView;

    public final TextView pageCountText;

    public final ConstraintLayout navContainer;

    public final RelativeLayout bottomLayout;

    /**
     * PdfRendererView comes from the imported pdfviewer library, and this class loads no document
     * into it. The progress bar beside it is a separate view with its own visibility.
     */
    public final PdfRendererView pdfView;

    public final ProgressBar progress;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final RelativeLayout backLayout;

    public final RelativeLayout nextLayout;

    /**
     * The checkbox keeps its checked state in the view itself, and the binding holds no variable
     * that mirrors it.
     */
    public final AppCompatCheckBox bookmarkCheck;

    public final ConstraintLayout selectAllContainer;

    public final View footerDivider;

    public final Guideline bottomGuideline;

    /**
     * labelOne to labelThree and valueOne to valueSix are separate fields rather than arrays, so
     * code that fills them addresses each one by name.
     */
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final Guideline lowerGuideline;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    /**
     * The 55 view arguments follow the field order. With 13 TextViews, 10 RelativeLayouts, 6
     * ConstraintLayouts, 5 ImageViews and 4 Guidelines among them, two of one type can be swapped
     * and still compile while binding the wrong views, so keep this list and the assignments in
     * step.
     */
    public PdfViewerBinding3(Object root, View rootView, int intValue, ImageButton imageButton, ImageButton imageButton2, TextView textView, RecyclerView recyclerView, RecyclerView recyclerView2, Guideline guideline, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ScrollView scrollView, RelativeLayout relativeLayout4, TextView textView2, ConstraintLayout constraintLayout3, TextView textView3, Guideline guideline2, LinearLayout linearLayout, ConstraintLayout constraintLayout4, LinearLayout linearLayout2, RelativeLayout relativeLayout5, LinearLayout linearLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, CardView cardView, View view, ImageView imageView4, ImageView imageView5, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, FrameLayout frameLayout, TextView textView4, ConstraintLayout constraintLayout5, RelativeLayout relativeLayout6, PdfRendererView pdfRendererView, ProgressBar progressBar, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, AppCompatCheckBox appCompatCheckBox, ConstraintLayout constraintLayout6, View view2, Guideline guideline3, TextView textView5, TextView textView6, TextView textView7, Guideline guideline4, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        // Java requires this base call first; root, rootView and intValue go to ViewDataBinding
        // unchanged and are not stored here.
        super(root, rootView, intValue);
        this.leftButton = imageButton;
        this.rightButton = imageButton2;
        this.cartCountText = textView;
        this.billsHistoriqueList = recyclerView;
        this.billsList = recyclerView2;
        this.upperGuideline = guideline;
        this.cartLayout = relativeLayout;
        this.middleLayout = relativeLayout2;
        this.innerLayout = relativeLayout3;
        this.topContainer = constraintLayout;
        this.bottomContainer = constraintLayout2;
        this.scrollView = scrollView;
        this.toolbarLayout = relativeLayout4;
        this.titleText = textView2;
        this.emptyContainer = constraintLayout3;
        this.subtitleText = textView3;
        this.middleGuideline = guideline2;
        this.firstRow = linearLayout;
        this.filterContainer = constraintLayout4;
        this.secondRow = linearLayout2;
        this.emptyLayout = relativeLayout5;
        this.thirdRow = linearLayout3;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.imageProfile = imageView3;
        this.cardContainer = cardView;
        this.dividerView = view;
        this.closeIcon = imageView4;
        this.shareIcon = imageView5;
        this.firstShimmer = shimmerFrameLayout;
        this.secondShimmer = shimmerFrameLayout2;
        this.myView = frameLayout;
        this.pageCountText = textView4;
        this.navContainer = constraintLayout5;
        this.bottomLayout = relativeLayout6;
        this.pdfView = pdfRendererView;
        this.progress = progressBar;
        this.leftLayout = relativeLayout7;
        this.rightLayout = relativeLayout8;
        this.backLayout = relativeLayout9;
        this.nextLayout = relativeLayout10;
        this.bookmarkCheck = appCompatCheckBox;
        this.selectAllContainer = constraintLayout6;
        this.footerDivider = view2;
        this.bottomGuideline = guideline3;
        this.labelOne = textView5;
        this.labelTwo = textView6;
        this.labelThree = textView7;
        this.lowerGuideline = guideline4;
        this.valueOne = textView8;
        this.valueTwo = textView9;
        this.valueThree = textView10;
        this.valueFour = textView11;
        this.valueFive = textView12;
        this.valueSix = textView13;
    }
}
