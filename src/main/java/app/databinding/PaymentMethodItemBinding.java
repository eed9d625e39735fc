/*
 * Binds a payment-method list item to the fields declared by CardItemBinding and writes fixed
 * strings into three text views. mapBindings fills a thirteen-slot array in which slots 4 to 12
 * come from view ids and slots 1 to 3 are the text views. Slot 0 is kept as rootLayout5, and slots
 * 1 to 12 go to the parent. invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * writes the three strings while that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PaymentMethodItemBinding extends CardItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are absent here, and those three text views have their tags cleared in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout5;

    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1 before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.progress, 4);
        sViewsWithIds.put(ViewIds.click_container, 5);
        sViewsWithIds.put(ViewIds.img_slide, 6);
        sViewsWithIds.put(ViewIds.backBtn, 7);
        sViewsWithIds.put(ViewIds.card_view, 8);
        sViewsWithIds.put(ViewIds.container_item, 9);
        sViewsWithIds.put(ViewIds.image_payment, 10);
        sViewsWithIds.put(ViewIds.radio_selection, 11);
        sViewsWithIds.put(ViewIds.cancel_button, 12);
    }

    /**
     * Entry point for an inflated view: it builds the slot array and hands it to the
     * three-argument constructor.
     */
    public PaymentMethodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots: the highest slot index, 12, plus one. A view mapped above 11 needs this count
        // raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Swapping two slots of
        // the same type, such as the ImageViews in 7, 10 and 11, still compiles but binds the
        // wrong views.
        super(bindingComponent, view, 0
                , (ImageView) bindings[7]
                , (MaterialCardView) bindings[8]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[10]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
        );
        // Slot 0 is not passed to the parent, so this class keeps its own field for it.
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind defers executeBindings, so repeated invalidations before it runs lead to
        // one pass.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 1, so 1 & 1 is nonzero and titleView,
        // subtitleView and valueView each get their string. A later pass with flags at 0 skips all
        // three.
        if ((dirtyFlags & 1) != 0) {
            TextBindings.setTextViewText(titleView, "app_w_0387");
            TextBindings.setTextViewText(subtitleView, "app_w_0388");
            TextBindings.setTextViewText(valueView, "app_w_0394");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
