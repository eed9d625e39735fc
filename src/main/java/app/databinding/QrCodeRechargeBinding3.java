/*
 * Shows one QrCodeRechargeItem in three text views: description as the title, catName as the
 * subtitle and pictoText as the amount. setItem, also reached through setVariable with id 14,
 * stores the item, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags, reads the item's strings when either bit is set, replaces a null
 * catName or pictoText with an empty string and writes all three views. A null item leaves every
 * string null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem;

@SuppressWarnings("unchecked")
public class QrCodeRechargeBinding3 extends QrCodeRechargeBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 1 to 3 are the tagged text views bound below, and
        // slot 0 is the root.
        sViewsWithIds.put(ViewIds.guideline_020, 4);
        sViewsWithIds.put(ViewIds.recharge_code_layout, 5);
        sViewsWithIds.put(ViewIds.go_to_icon, 6);
    }
    // 0x1L: item changed, 0x2L: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public QrCodeRechargeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, three tagged text views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public QrCodeRechargeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eltara.ma.app.common.design.customViews.DropDownImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2 rather than 0x1 to mark a full rebind. executeBindings tests the
                // mask 0x3, so either bit leads to the same work.
                mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable QrCodeRechargeItem Item) {
        // item is assigned outside the lock; only the flag update is synchronized.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the same id that setVariable accepts, so observers of that property learn that the
        // item changed.
        notifyPropertyChanged(14);
        // The request follows the flag update, so the pass it schedules sees bit 0x1.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCatName = null;
        java.lang.String itemDescription = null;
        boolean itemCatNameMooCharsequenceNull = false;
        java.lang.String itemCatNameMooCharsequenceNullEmptyStringItemCatName = null;
        java.lang.String itemPictoText = null;
        boolean itemPictoTextMooCharsequenceNull = false;
        java.lang.String itemPictoTextMooCharsequenceNullEmptyStringItemPictoText = null;
        // The field is read once into a local, so the whole pass uses one item even if setItem
        // runs meanwhile.
        com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem item = this.item;

        // With neither 0x1 nor 0x2 set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // If item is null, all three strings stay null.
                if (item != null) {
                    // read item.catName
                    itemCatName = item.getCatName();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.pictoText
                    itemPictoText = item.getPictoText();
                }


                // read item.catName == null
                itemCatNameMooCharsequenceNull =  (itemCatName) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemCatNameMooCharsequenceNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.pictoText == null
                itemPictoTextMooCharsequenceNull =  (itemPictoText) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPictoTextMooCharsequenceNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ((item.catName) == (null)) ? ("") :  (item.catName)
                itemCatNameMooCharsequenceNullEmptyStringItemCatName = ((itemCatNameMooCharsequenceNull) ? ("") : (itemCatName));


                // read ((item.pictoText) == (null)) ? ("") :  (item.pictoText)
                itemPictoTextMooCharsequenceNullEmptyStringItemPictoText = ((itemPictoTextMooCharsequenceNull) ? ("") : (itemPictoText));
        }
        // The same mask guards the writes, so views change only on a pass where the item strings
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            // The description has no null replacement, so setTextOrEmpty receives it as read, null
            // included.
            TextBindings.setTextOrEmpty(this.titleText, itemDescription);
            // catName and pictoText arrive already mapped from null to an empty string; for
            // example, a null pictoText yields "" and amountText is set to empty.
            bindingadapters.TextBindingAdapter.setText(this.subtitleText, itemCatNameMooCharsequenceNullEmptyStringItemCatName);
            bindingadapters.TextBindingAdapter.setText(this.amountText, itemPictoTextMooCharsequenceNullEmptyStringItemPictoText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted, and any other id returns false. The cast throws
        // ClassCastException if a non-QrCodeRechargeItem value is passed for id 14.
        if (14 == variableId) {
            setItem((QrCodeRechargeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so every change report is ignored.
        return false;
    }
}
