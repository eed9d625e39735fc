/*
 * Connects a fourteen-slot layout to DeviceFragmentBinding. Ten views go to the parent
 * constructor, and the root LinearLayout and three TextViews are kept here. Construction clears
 * the tags of the five views read by slot index, records the binding on the root and marks it
 * dirty. executeBindings then takes the single 0x1 bit under the lock and writes three text keys
 * and one input hint through TextBindings. With no variables or observed fields, later passes find
 * the bit clear and do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class EsimBinding extends DeviceFragmentBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 5 to 13, and slots 0 to 4 hold the root, three labels and the search edit
        // text, which gives the size 14 passed below.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.new_email_layout, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.flipper, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.mRecyclerView, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.searsh_container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.mSearshRecyclerView, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.empty_list, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 13);
    }

    // views
    public final android.widget.LinearLayout mRootLayout;
    public final android.widget.TextView mHeaderLabel;
    public final android.widget.TextView mBodyLabel;
    public final android.widget.TextView mFooterLabel;

    public EsimBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public EsimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches the parent as searshEditText, which is why its tag is cleared later
        // through the inherited field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ViewFlipper) bindings[7]
                , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mHeaderLabel = (android.widget.TextView) bindings[2];
        this.mHeaderLabel.setTag(null);
        this.mBodyLabel = (android.widget.TextView) bindings[3];
        this.mBodyLabel.setTag(null);
        this.mFooterLabel = (android.widget.TextView) bindings[4];
        this.mFooterLabel.setTag(null);
        // Only the parent constructor assigns searshEditText, so this line relies on super having
        // run first.
        this.searshEditText.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by this point, and this call narrows them
        // to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that executeBindings uses to clear the flags, so
            // it reads a consistent 64-bit value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.mHeaderLabel, "app_esim_025");
            TextBindings.setTextViewText(this.mBodyLabel, "app_esim_027");
            TextBindings.setTextViewText(this.mFooterLabel, "app_esim_028");
            // The edit text receives its hint through a different helper from the one the three
            // TextViews use.
            TextBindings.setTextInputEditHint(this.searshEditText, "app_esim_023");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
