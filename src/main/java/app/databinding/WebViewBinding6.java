/*
 * Binds two String variables, webUrl and pageTitle, to a header view and an error text view. Each
 * setter stores its value, sets its own dirty bit, notifies observers and requests a rebind;
 * invalidateAll sets a bit covering both views. executeBindings then updates only the views whose
 * bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class WebViewBinding6 extends PaymentWebviewFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.flipper, 3);
        sViewsWithIds.put(ViewIds.progress, 4);
        sViewsWithIds.put(ViewIds.web_view_container, 5);
        sViewsWithIds.put(ViewIds.web_view, 6);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;
    public WebViewBinding6(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot, 6 for web_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WebViewBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ViewFlipper) bindings[3]
                , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.eltara.ma.app.common.design.customViews.TouchWebView) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                );
        this.header.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWebUrl(String WebUrl) {
        // The field is written before the bit is set, so a pass triggered by this call already
        // sees the new value.
        this.webUrl = WebUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the same id setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which drops bits 0x1 and 0x4, but 0x8 lies inside both masks in
        // executeBindings, so both views are still updated.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The fields are read after the flags are cleared, so a setter running meanwhile sets its
        // bit again and causes another pass with the newer value.
        java.lang.String webUrl = this.webUrl;
        java.lang.String pageTitle = this.pageTitle;

        // 0x1: webUrl changed, 0x4: pageTitle changed, 0x8: full rebind
        if ((dirtyFlags & 0x9L) != 0) {

            this.header.setText(webUrl);
        }
        // With only setPageTitle called, flags are 0x4: 0x4 & 0x9 is 0, so the header is skipped,
        // while 0x4 & 0xc is 4, so errorText gets pageTitle.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, pageTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            setWebUrl((String) variable);
        }
        else if (21 == variableId) {
            setPageTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
