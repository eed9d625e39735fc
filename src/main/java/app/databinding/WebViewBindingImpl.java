/*
 * Binds a five-slot layout holding a back button, a scroll view, a web view and a progress bar to
 * the ObservableWebPageBinding fields. The root ConstraintLayout at slot 0 and the views with ids
 * at slots 1 to 4 are cast and forwarded to the superclass. The layout has no expressions or
 * variables. invalidateAll only sets bit 0x1 and schedules a rebind, and executeBindings merely
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.customViews.ObservableWebView;

public class WebViewBindingImpl extends ObservableWebPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 1);
        sViewsWithIds.put(ViewIds.scroll, 2);
        sViewsWithIds.put(ViewIds.web_view, 3);
        sViewsWithIds.put(ViewIds.progress, 4);
    }
    /**
     * Set to all ones at construction; the invalidateAll at the end of the constructor replaces it
     * with 0x1.
     */
    public long dirtyFlags = -1L;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the second argument and the web view from slot 3 the last;
        // changing a slot or a position would cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[4]
            , (ScrollView) bindings[2]
            , (ObservableWebView) bindings[3]
            );
        // Clears the tag on toolbarLayout before setRootTag stores this binding on the root view.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, so hasPendingBindings turns false after one
            // pass.
            this.dirtyFlags = 0;
        }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
       

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and nothing but invalidateAll marks
        // the binding dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
