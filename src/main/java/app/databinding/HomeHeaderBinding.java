/*
 * Binds a header layout with several image views, a card container, a list, a progress bar and
 * further views, and fills two text views from fixed keys. mapBindings fills thirteen slots: the
 * root at 0, the tagged text views at 1 and 2, and id-mapped views at 3 to 12. The constructor
 * clears the tags and calls invalidateAll. One dirty bit drives a single pass that writes both
 * texts. No variables or observable fields are bound.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class HomeHeaderBinding extends app.databinding.ServiceListBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 3 to 12. The tagged text views in slots 1 and 2 need no entry here, because
     * mapBindings finds them by their binding tags.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.header, 3);
        viewIds.put(com.eltara.ma.app.ViewIds.backBtn, 4);
        viewIds.put(com.eltara.ma.app.ViewIds.image_buy, 5);
        viewIds.put(com.eltara.ma.app.ViewIds.image_notification, 6);
        viewIds.put(com.eltara.ma.app.ViewIds.text_notification_, 7);
        viewIds.put(com.eltara.ma.app.ViewIds.image_profile_container, 8);
        viewIds.put(com.eltara.ma.app.ViewIds.image_profile, 9);
        viewIds.put(com.eltara.ma.app.ViewIds.lignes_list, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.confirm_Btn, 11);
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView notificationText;

    public HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order. For example, slot 1
     * goes to the base as a TextView, while slot 2 stays on this class as notificationText.
     */
    public HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.textView1.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.notificationText = (android.widget.TextView) bindings[2];
        this.notificationText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a later invalidateAll sets the bit again for another
            // pass, instead of being wiped here.
            this.dirtyFlags = 0;
        }
        // The methods of this class only ever set bit 0x1, so this branch runs on the first pass
        // and after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.textView1, "app_w_0291");
            TextBindings.setTextViewText(this.notificationText, "app_w_0293");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
