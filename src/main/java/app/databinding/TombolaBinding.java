/*
 * Builds the binding for a layout that holds two included layouts and forty-two views found by id,
 * and passes them all to the DetailBinding constructor in slot order. It registers sectionView and
 * detailView as child bindings, and each lifecycle method forwards to them. invalidateAll marks
 * all three dirty, hasPendingBindings is true if any of the three is pending, and executeBindings
 * clears its own flag and then runs each child's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class TombolaBinding extends DetailBinding {

    /**
     * Sized 45 to match the bindings array; it records which slots under the root at index 0 hold
     * included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(45);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two included layouts fill slots 5 and 7, which is why the id map below skips those
        // numbers; each of those slots receives the included layout's binding object, not a view.
        sIncludes.setIncludes(0, new String[] {"containt_gadeaux_failure", "containt_spiner"}, new int[] {5, 7}, new int[] {R.layout.containt_gadeaux_failure, R.layout.containt_spiner});
        // The forty-two ids take slots 1 to 4, 6 and 8 to 44.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.summaryText, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.bodyLayout, 11);
        sViewsWithIds.put(R.id.footerLayout, 12);
        sViewsWithIds.put(R.id.shareButton, 13);
        sViewsWithIds.put(R.id.thumbnailImage, 14);
        sViewsWithIds.put(R.id.logoImage, 15);
        sViewsWithIds.put(R.id.statusIcon, 16);
        sViewsWithIds.put(R.id.arrowIcon, 17);
        sViewsWithIds.put(R.id.cardView, 18);
        sViewsWithIds.put(R.id.badgeImage, 19);
        sViewsWithIds.put(R.id.leftLayout, 20);
        sViewsWithIds.put(R.id.rightLayout, 21);
        sViewsWithIds.put(R.id.percentText, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.circularProgress, 24);
        sViewsWithIds.put(R.id.progressLayout, 25);
        sViewsWithIds.put(R.id.divider, 26);
        sViewsWithIds.put(R.id.scrollView, 27);
        sViewsWithIds.put(R.id.separator, 28);
        sViewsWithIds.put(R.id.iconImage, 29);
        sViewsWithIds.put(R.id.secondIcon, 30);
        sViewsWithIds.put(R.id.durationText, 31);
        sViewsWithIds.put(R.id.bottomGuideline, 32);
        sViewsWithIds.put(R.id.infoLayout, 33);
        sViewsWithIds.put(R.id.overlay, 34);
        sViewsWithIds.put(R.id.priceText, 35);
        sViewsWithIds.put(R.id.oldPriceText, 36);
        sViewsWithIds.put(R.id.priceLayout, 37);
        sViewsWithIds.put(R.id.actionsLayout, 38);
        sViewsWithIds.put(R.id.bottomDivider, 39);
        sViewsWithIds.put(R.id.middleGuideline, 40);
        sViewsWithIds.put(R.id.subtitleText, 41);
        sViewsWithIds.put(R.id.captionText, 42);
        sViewsWithIds.put(R.id.footerDivider, 43);
        sViewsWithIds.put(R.id.bottomBarLayout, 44);
    }

    private long mDirtyFlags = -1;

    public TombolaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private TombolaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 7 are cast to binding classes rather than views, and each cast must match
        // the binding created for the layout registered in that slot, or construction fails.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (LottieAnimationBinding) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (RecyclerSectionBinding) bindings[7]
            , (TextView) bindings[8]
            , (Guideline) bindings[9]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ImageButton) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (CardView) bindings[18]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (ProgressBar) bindings[23]
            , (CircularProgressBar) bindings[24]
            , (RelativeLayout) bindings[25]
            , (View) bindings[26]
            , (ScrollView) bindings[27]
            , (View) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (TextView) bindings[31]
            , (Guideline) bindings[32]
            , (ConstraintLayout) bindings[33]
            , (View) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[37]
            , (LinearLayout) bindings[38]
            , (View) bindings[39]
            , (Guideline) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (View) bindings[43]
            , (ConstraintLayout) bindings[44]);
        // Registering each child as contained lets a rebind requested by the child reach this
        // binding, so the child's changes run as part of the parent's pass.
        setContainedBinding(this.sectionView);
        setContainedBinding(this.detailView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Both children are invalidated before requestRebind, so the single scheduled pass finds
        // them dirty as well.
        sectionView.invalidateAll();
        detailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole binding pending even when this binding's own
        // flag is 0.
        if (sectionView.hasPendingBindings()) {
            return true;
        }
        if (detailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The own flag is cleared first; the children then run their pending bindings in a fixed
        // order, section first and detail second.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(sectionView);
        executeBindingsOn(detailView);
    }
}
