/*
 * Binds an 11-view screen that holds a WebView, with no variables, includes or values to set.
 * mapBindings fills an 11-slot array with the root at 0 and slots 1 to 10 matched by id. The
 * second constructor passes slots 1 to 10 to the superclass, keeps the root as rootLayout and
 * calls invalidateAll. A later pass only clears the dirty flag, ending the pending state reported
 * by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class WebViewBinding extends WebContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.backBtn, 2);
        sViewsWithIds.put(ViewIds.image_notification, 3);
        sViewsWithIds.put(ViewIds.text_notification_, 4);
        sViewsWithIds.put(ViewIds.image_profile_container, 5);
        sViewsWithIds.put(ViewIds.image_profile, 6);
        sViewsWithIds.put(ViewIds.separator_cl, 7);
        sViewsWithIds.put(ViewIds.separator_view, 8);
        sViewsWithIds.put(ViewIds.date_tv, 9);
        sViewsWithIds.put(ViewIds.web_view, 10);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10 for the web view, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike every other slot, the root at index 0 is not passed to the superclass; it is kept
        // in this class's own rootLayout field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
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
        // The lock keeps this reset from interleaving with invalidateAll writing the flag from
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
