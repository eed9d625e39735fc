/*
 * Binds a payment method row with one bound value, the payment method. setPaymentMethod stores it
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings copies the method's
 * title into titleText when either bit is set, and passes null when no method is stored. Flags are
 * copied and cleared under the object lock before views are touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class PaymentMethodBinding extends EsimPaymentMethodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so no view is found by id; mapBindings fills all four slots from the layout's
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 through 3, one for each view the superclass constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used, and it runs before setRootTag so the tag placed on the
        // root is not wiped if the root is among the slots. Each slot must be non-null here, or
        // setTag throws NullPointerException.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; assigning it drops a pending 0x1, which changes
            // nothing because executeBindings treats either bit the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPaymentMethod(com.eltara.ma.app.data.models.payment.Methods value) {
        this.paymentMethod = value;
        synchronized (this) {
            // OR keeps any pending 0x2: right after construction the flags are 0x2, and this call
            // makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock means a setPaymentMethod arriving mid-bind sets 0x1
            // again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.payment.Methods paymentMethod = this.paymentMethod;
        // The mask 0x3 tests both bits; flags of 0x1, 0x2 or 0x3 each write the title exactly
        // once.
        if ((dirtyFlags & 0x3L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextOrEmpty(this.titleText, paymentMethod != null ? paymentMethod.getTitle() : null);
        }
    }
}
