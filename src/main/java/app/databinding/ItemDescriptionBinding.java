/*
 * Binds a described item row. Four id-found views and two tagged text views fill a seven-slot
 * array that is passed to the parent, and the root is kept locally. Lacking variables, its single
 * job on a pending rebind is to write two fixed string keys to firstText and secondText through
 * TextBindings. Later rebinds happen only if invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ItemDescriptionBinding extends TextRowWithDividerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 3 to 6, leaving slots 1 and 2 for the two tagged text views.
        sViewsWithIds.put(ViewIds.view, 3);
        sViewsWithIds.put(ViewIds.image, 4);
        sViewsWithIds.put(ViewIds.title, 5);
        sViewsWithIds.put(ViewIds.description, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the two tagged views and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so argument order follows the parent's parameters rather
        // than the slot numbers.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        // firstText and secondText are parent fields filled by the super call. Their tags can only
        // be cleared after that call returns.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll, when the flags are 1. False once this method
        // has already run, since the flags were reset to 0.
        if((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.firstText, "app_prof_007");
            TextBindings.setTextViewText(this.secondText, "app_prof_006");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
