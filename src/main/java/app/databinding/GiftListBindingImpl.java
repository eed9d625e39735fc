/*
 * Binds a list screen for MainScreenBinding: a back button, a RecyclerView, an included section
 * layout, guidelines, a header with images, a summary card, a progress bar, an overlay, a scroll
 * view and a footer. mapBindings fills a 19-slot array from the id table and places the included
 * layout's binding in slot 3. That child binding is then registered as contained. invalidateAll,
 * hasPendingBindings and executeBindings each forward to it, so the parent and the section are
 * invalidated, checked and run together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.ma.app.R;

public class GiftListBindingImpl extends MainScreenBinding {

    /**
     * One entry per slot of the bindings array. Slot 0 is the view that holds the include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The layout included under view 0 (containt_spiner) has its binding placed in slot 3,
        // which is why the id table below skips 3.
        sIncludes.setIncludes(0, new String[] {"containt_spiner"}, new int[] {3}, new int[] {R.layout.containt_spiner});
        // Each id lands in the slot given here, for example R.id.loadingBar in slot 9, which
        // reaches the superclass as a ProgressBar.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.itemsList, 2);
        sViewsWithIds.put(R.id.topGuide, 4);
        sViewsWithIds.put(R.id.headerContainer, 5);
        sViewsWithIds.put(R.id.heroImage, 6);
        sViewsWithIds.put(R.id.logoImage, 7);
        sViewsWithIds.put(R.id.summaryCard, 8);
        sViewsWithIds.put(R.id.loadingBar, 9);
        sViewsWithIds.put(R.id.overlayContainer, 10);
        sViewsWithIds.put(R.id.overlayDivider, 11);
        sViewsWithIds.put(R.id.contentScroll, 12);
        sViewsWithIds.put(R.id.leftIcon, 13);
        sViewsWithIds.put(R.id.rightIcon, 14);
        sViewsWithIds.put(R.id.titleText, 15);
        sViewsWithIds.put(R.id.startGuide, 16);
        sViewsWithIds.put(R.id.endGuide, 17);
        sViewsWithIds.put(R.id.footerContainer, 18);
    }

    private long mDirtyFlags = -1;

    public GiftListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 19 must match the include table's size and cover the highest slot,
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerSectionBinding) bindings[3]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (CardView) bindings[8]
            , (ProgressBar) bindings[9]
            , (RelativeLayout) bindings[10]
            , (View) bindings[11]
            , (ScrollView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (ConstraintLayout) bindings[18]);
        // Registers sectionBinding as contained in this binding, so that its rebind requests go
        // through this parent instead of being scheduled on their own.
        setContainedBinding(this.sectionBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The section is invalidated along with this binding, so the next pass refreshes both.
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, work still pending in the section counts as
        // pending here.
        if (sectionBinding.hasPendingBindings()) {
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
        synchronized (this) {
            // The own flag is cleared first; the section's bindings then run in the same pass
            // through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sectionBinding);
    }
}
