/*
 * Maps five views of the payment screen into the base binding and otherwise binds nothing. The
 * container in slot 0 comes from its binding tag, and slots 1 to 4 are found through the viewIds
 * table. invalidateAll sets the single pending flag, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment.ObservableWebView;

public class PaymentWebViewBinding2 extends PaymentWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.back_arrow, 1);
        viewIds.put(ViewIds.scroll, 2);
        viewIds.put(ViewIds.web_view, 3);
        // Every slot here must stay below the five slots passed to mapBindings.
        viewIds.put(ViewIds.progress, 4);
    }

    public long dirtyFlags = -1;

    public PaymentWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includes, viewIds));
    }

    public PaymentWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[4]
                , (ScrollView) bindings[2]
                , (ObservableWebView) bindings[3]
        );
        // The container is the only view found by tag, so its tag is the only one cleared.
        this.container.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // Nothing is written, but the flag must still reach zero so that hasPendingBindings
            // reports false after a pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
