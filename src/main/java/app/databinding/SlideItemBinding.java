package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

/**
 * Maps three views into slots and hands them to FooterLayoutBindingBase. Slot 0 is cast to
 * ConstraintLayout, and click_container and img_slide take slots 1 and 2. It has no texts,
 * variables or observed fields, so executeBindings only clears dirtyFlags, and setVariable and
 * onFieldChange refuse all input.
 */
public class SlideItemBinding extends FooterLayoutBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.click_container, 1);
        sViewsWithIds.put(ViewIds.img_slide, 2);
    }

    public long dirtyFlags = -1L;

    public SlideItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slots 0 to 2; a view mapped to slot 3 would need the count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SlideItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (View) bindings[2]
        );

        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind; since executeBindings writes nothing, that
        // pass only zeroes the flags, and hasPendingBindings then turns false.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
