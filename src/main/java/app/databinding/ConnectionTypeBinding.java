/*
 * Binds a ConstraintLayout-rooted layout and fills seven of its TextViews with constant text keys
 * through TextBindings. The constructor maps 20 view slots, hands them to the
 * ExpandableOfferBinding superclass in its parameter order, clears binding tags and calls
 * invalidateAll. The executeBindings pass that follows writes all seven texts when bit 0x1 is set.
 * No variables or observable fields exist, so the texts are rewritten only when invalidateAll is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConnectionTypeBinding extends ExpandableOfferBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-only views take slots 8 to 19. Slots 1 to 7 are the seven tagged TextViews, and slot 0 is
     * the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.back_btn, 8);
        viewsWithIds.put(ViewIds.mobile_cl, 9);
        viewsWithIds.put(ViewIds.under_mobile_cl, 10);
        viewsWithIds.put(ViewIds.img_mobile, 11);
        viewsWithIds.put(ViewIds.wifi_cl, 12);
        viewsWithIds.put(ViewIds.under_wifi_cl, 13);
        viewsWithIds.put(ViewIds.img_wifi, 14);
        viewsWithIds.put(ViewIds.guideline_top, 15);
        viewsWithIds.put(ViewIds.bottom_guideLine, 16);
        viewsWithIds.put(ViewIds.start_guideline, 17);
        viewsWithIds.put(ViewIds.end_guideline, 18);
        viewsWithIds.put(ViewIds.begin_container_guideline, 19);
    }
    /**
     * The outermost view from slot 0; it is not among the arguments passed to the superclass.
     */
    public final ConstraintLayout mboundView0;

    public long dirtyFlags = -1L;

    public ConnectionTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is one more than the largest slot (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    public ConnectionTypeBinding(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // The casts must match the superclass constructor's parameter types in order. A slot cast
        // to the wrong widget throws ClassCastException when the layout is bound.
        super(bindingComponent, _root, 0
            , (ImageButton) _bindings[8]
            , (Guideline) _bindings[19]
            , (Guideline) _bindings[16]
            , (Guideline) _bindings[18]
            , (Guideline) _bindings[15]
            , (ImageView) _bindings[11]
            , (ImageView) _bindings[14]
            , (ConstraintLayout) _bindings[9]
            , (TextView) _bindings[5]
            , (TextView) _bindings[4]
            , (Guideline) _bindings[17]
            , (TextView) _bindings[1]
            , (TextView) _bindings[3]
            , (TextView) _bindings[2]
            , (ConstraintLayout) _bindings[10]
            , (ConstraintLayout) _bindings[13]
            , (ConstraintLayout) _bindings[12]
            , (TextView) _bindings[7]
            , (TextView) _bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerTextOne.setTag(null);
        this.footerTextTwo.setTag(null);
        setRootTag(_root);

        // Last step, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag; it replaces the initial -1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock. A concurrent invalidateAll sets the field again
            // and leads to a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 comes only from invalidateAll or the initial value, so this block runs after
        // construction and after each later invalidation with the same constant keys.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.titleText, "app_w_0309");
            TextBindings.setTextViewText(this.subtitleText, "app_w_0308");
            TextBindings.setTextViewText(this.priceText, "app_w_0305");
            TextBindings.setTextViewText(this.unitText, "app_w_0014");
            TextBindings.setTextViewText(this.descriptionText, "app_w_0306");
            TextBindings.setTextViewText(this.footerTextOne, "app_w_0311");
            TextBindings.setTextViewText(this.footerTextTwo, "app_w_0310");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to property changes.
        return false;
    }
}
