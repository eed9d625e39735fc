/*
 * Binds a list screen whose layout holds a header, sort containers with icons, a RecyclerView and
 * notification containers. It fills eight text views with fixed text keys. The constructor
 * resolves 23 views with mapBindings, hands them to the parent class in its parameter order,
 * clears their lookup tags, links the root and calls invalidateAll. executeBindings then sets
 * every key in one pass. The binding takes no variables, so its content never changes after that
 * first pass unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ConsumptionListBinding extends HomeScreenBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 9 to 22 are found by id. Slots 1 to 8 are the tagged TextViews that receive text
        // keys, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.header, 9);
        viewsWithIds.put(ViewIds.header_first, 10);
        viewsWithIds.put(ViewIds.image_logo, 11);
        viewsWithIds.put(ViewIds.filter_container, 12);
        viewsWithIds.put(ViewIds.header_selector, 13);
        viewsWithIds.put(ViewIds.desc_container, 14);
        viewsWithIds.put(ViewIds.desc_icon, 15);
        viewsWithIds.put(ViewIds.asc_container, 16);
        viewsWithIds.put(ViewIds.asc_icon, 17);
        viewsWithIds.put(ViewIds.calls, 18);
        viewsWithIds.put(ViewIds.container_faile, 19);
        viewsWithIds.put(ViewIds.notif_container, 20);
        viewsWithIds.put(ViewIds.img_cl, 21);
        viewsWithIds.put(ViewIds.guideline_center, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ConsumptionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, eight tagged text views and fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    public ConsumptionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view type at that slot in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.greetingText.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        this.bannerTitle.setTag(null);
        this.bannerSubtitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, so any invalidation re-applies all eight keys at once.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings rather than setting the text right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these calls run on the first bind and again
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // greetingText and nameText share one key, and summaryText and bannerTitle share another,
            // so editing one of those keys changes both views.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.greetingText, "app_conso_008");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.nameText, "app_conso_008");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.summaryText, "app_conso_007");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.bannerTitle, "app_conso_007");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.bannerSubtitle, "app_conso_014");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstLabel, "app_conso_005");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondLabel, "app_conso_013");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdLabel, "app_conso_006");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because this binding has no variables, so a caller can tell
        // nothing was applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed for field changes, so this never asks for a rebind.
        return false;
    }
}
