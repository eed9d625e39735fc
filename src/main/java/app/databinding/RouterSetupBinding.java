/*
 * Binds a ConstraintLayout-rooted step layout and fills six TextViews with constant text keys
 * through TextBindings. The constructor builds a 20-slot array via mapBindings, passes slots 1 to
 * 19 to the ProgressDetailBinding superclass in its parameter order, and clears the binding tags
 * of the six bound views and the root. It then calls invalidateAll, which sets bit 0x1 so the next
 * executeBindings writes all six texts at once. No variables or observable fields exist to set
 * other bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RouterSetupBinding extends ProgressDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 7 to 19 are id-only views. Slots 1 to 6 are tagged TextViews, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.back_arrow, 7);
        viewsWithIds.put(ViewIds.progress, 8);
        viewsWithIds.put(ViewIds.step_number_textView, 9);
        viewsWithIds.put(ViewIds.router_container, 10);
        viewsWithIds.put(ViewIds.phone_number_value_text_view, 11);
        viewsWithIds.put(ViewIds.router_imageView, 12);
        viewsWithIds.put(ViewIds.mobile_container, 13);
        viewsWithIds.put(ViewIds.line_number_value_text_view, 14);
        viewsWithIds.put(ViewIds.smart_phone_imageView, 15);
        viewsWithIds.put(ViewIds.next_Btn, 16);
        viewsWithIds.put(ViewIds.guideline_top, 17);
        viewsWithIds.put(ViewIds.bottom_guideLine, 18);
        viewsWithIds.put(ViewIds.progres, 19);
    }
    public final ConstraintLayout mboundView0;

    public long dirtyFlags = -1L;

    public RouterSetupBinding(DataBindingComponent bindingComponent, View root) {
        // 20 covers slots 0 to 19; it must grow if a larger slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    public RouterSetupBinding(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // Argument order is fixed by the superclass constructor, not by slot number: slot 1 goes
        // first, slot 7 second, slot 18 third.
        super(bindingComponent, _root, 0
            , (TextView) _bindings[1]
            , (ImageView) _bindings[7]
            , (Guideline) _bindings[18]
            , (TextView) _bindings[6]
            , (TextView) _bindings[3]
            , (Guideline) _bindings[17]
            , (TextView) _bindings[4]
            , (TextView) _bindings[14]
            , (ConstraintLayout) _bindings[13]
            , (TextView) _bindings[2]
            , (TextView) _bindings[16]
            , (TextView) _bindings[5]
            , (TextView) _bindings[11]
            , (ProgressBar) _bindings[19]
            , (ProgressBar) _bindings[8]
            , (ConstraintLayout) _bindings[10]
            , (ImageView) _bindings[12]
            , (ImageView) _bindings[15]
            , (TextView) _bindings[9]
            );
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        // The root stays here, since slot 0 is not among the arguments passed up.
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(_root);

        // Last, after all fields exist, to set bit 0x1 and request the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = this.dirtyFlags;
            // Copy-then-clear under the lock keeps an invalidateAll made during binding from being
            // lost.
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is the only flag. All six keys are constants, so every pass writes the same
        // values.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.titleText, "app_w_0012");
            TextBindings.setTextViewText(this.labelText, "app_w_0066");
            TextBindings.setTextViewText(this.valueText, "app_w_0063");
            TextBindings.setTextViewText(this.amountText, "app_w_0064");
            TextBindings.setTextViewText(this.firstText, "app_w_0026");
            TextBindings.setTextViewText(this.thirdText, "app_w_0065");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }
}
