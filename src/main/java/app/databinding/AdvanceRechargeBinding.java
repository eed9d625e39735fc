/*
 * Binds a recharge screen: it fills four fixed localized texts, passes title to a chip as a
 * number, shows or hides a card from the formatted title, and binds message into one text view.
 * Each setter, or setVariable for it, stores a value, ORs in a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and rebinds only the groups whose
 * mask they hit. Bit 0x4, which invalidateAll sets, lies in every mask, so a full invalidation
 * refreshes every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import app.image.TextUtils;

public class AdvanceRechargeBinding extends AdvanceRechargeErrorBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 8 and 9 are found by view id; mapBindings fills the other slots, 0 to 7, from the
     * views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.slide, 8);
        sViewsWithIds.put(ViewIds.ic_back, 9);
    }
    // 0x1: title, 0x2: subtitle, 0x4: localized texts
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final TextView amountText;

    public AdvanceRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the slot array, so it must be one more than the highest slot used,
        // 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdvanceRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a slot that holds
        // another view type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            ,(TextView) bindings[7]
            ,(Chip) bindings[5]
            ,(MaterialCardView) bindings[3]
            ,(TextView) bindings[2]
            ,(TextView) bindings[6]
            ,(ImageView) bindings[9]
            ,(View) bindings[8]
            ,(TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // once they are stored in fields.
        this.footerText.setTag(null);
        this.retryChip.setTag(null);
        this.cardView.setTag(null);
        this.balanceText.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending 0x1 or 0x2 is
                // replaced. Nothing is lost, because 0x4 also passes the title and message masks.
                mDirtyFlags = 0x4L;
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
        // The ids sent here, 4 for title and 6 for message, are the same ids that setVariable
        // dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMessage(String Subtitle) {
        message = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter that runs during this pass sets a
            // new bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = message;
        boolean titleEqualsZero = false;
        boolean titleNotZero = false;


        // Mask 0x5 covers a title change or a full refresh. For example, if formatNumber returns
        // "0", titleEqualsZero is true and cardView is set to GONE; any other result leaves it
        // VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // value comparison against the literal
                titleEqualsZero = "0".equals(TextUtils.INSTANCE.formatNumber(title, false));
            if((dirtyFlags & 0x5L) != 0) {
                if(titleEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                titleNotZero = !titleEqualsZero;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindings.setTextViewText(this.footerText, "app_avance_recharge_008");
            TextBindings.setTextViewText(this.balanceText, "app_avance_recharge_002");
            TextBindings.setTextViewText(this.amountText, "app_avance_recharge_007");
            TextBindings.setTextViewText(this.headerText, "app_avance_recharge_001");
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextBindings.setNumberText(this.retryChip, title);

            this.cardView.setVisibility(((titleNotZero) ? (View.VISIBLE) : (View.GONE)));
        }
        // This block runs after the localized texts, so on a full refresh balanceText receives the
        // message call last.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindings.setTextFromStringId(this.balanceText, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A non-String value makes the cast throw a ClassCastException. An unknown id returns
        // false and changes nothing.
        if (4 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
