/*
 * Binds four string values into three text views and a custom header. Each value has its own dirty
 * bit, so calling one setter rebinds only its own view. A setter stores the value, ORs in its bit,
 * notifies its property id and requests a rebind, and setVariable routes ids 1, 2, 3 and 11 to
 * those setters. invalidateAll sets 0x20, which every mask in executeBindings includes, so a full
 * refresh rewrites all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.TouchWebView;
import app.adapters.TextViewAdapters;

public class WebViewBinding2 extends FragmentEltaraCguBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by view id. Slots 1 to 4 and the root at slot 0 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.flipper, 5);
        sViewsWithIds.put(ViewIds.progress, 6);
        sViewsWithIds.put(ViewIds.web_view_container, 7);
        sViewsWithIds.put(ViewIds.web_view, 8);
    }
    // 0x1: title, 0x2: description, 0x8: subtitle, 0x10: message, 0x20: all
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot count 9 covers the indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, slot 1 is the EltaRaHeader
        // and slot 8 the TouchWebView.
        super(bindingComponent, root, 0
            ,(TextView) bindings[4]
            ,(TextView) bindings[3]
            ,(ViewFlipper) bindings[5]
            ,(EltaRaHeader) bindings[1]
            ,(ProgressBar) bindings[6]
            ,(TextView) bindings[2]
            ,(TouchWebView) bindings[8]
            ,(FrameLayout) bindings[7]
            );
        this.titleText.setTag(null);
        this.backText.setTag(null);
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending field bits with 0x20, which already covers all of them.
                mDirtyFlags = 0x20L;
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
    public void setTitle(String Title) {
        title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter's property id is the same id that setVariable maps to it: 1 for title, 2 for
        // subtitle, 3 for body and 11 for footer.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBody(String Description) {
        // body is what executeBindings writes into errorText, and footer goes to the header,
        // whatever the parameter names suggest.
        body = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFooter(String Message) {
        footer = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the pass sets its bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass gets the values read
        // at its start.
        String title = this.title;
        String description = body;
        String subtitle = this.subtitle;
        String message = footer;

        // Each mask pairs one field bit with 0x20. For example, after only setFooter the flags
        // are 0x10; only the 0x30 test passes, so only the header is rebound.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewAdapters.setText(this.backText, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The header gets its value through its own setText rather than through
            // TextViewAdapters.
            this.header.setText(message);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewAdapters.setText(this.errorText, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value makes the cast throw a ClassCastException, and an unknown id returns
        // false without changing anything.
        boolean variableSet = true;
        if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setSubtitle((String) variable);
        }
        else if (3 == variableId) {
            setBody((String) variable);
        }
        else if (11 == variableId) {
            setFooter((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never schedules a rebind.
        return false;
    }
}
