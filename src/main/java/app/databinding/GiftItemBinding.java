/*
 * Binds one gift item to a row view. The row's alpha, click state, detail visibility and texts
 * follow the item's disabled flag and the current language. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings turns those bits
 * into extra bits that mark which language's title and description to read. Only that pair of
 * getters is called, a null text becomes an empty string, and the chosen strings go to the views.
 * The price label key depends only on bit 0x2, so it is written on full invalidations and not on
 * item changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.GiftItem;

public class GiftItemBinding extends ClubGiftItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the icon in slot 6 is found by view id. Slots 0 to 5 are found through binding tags in
     * the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.go_to_icon, 6);
    }


    /**
     * Every bit is set at first. Bit 0x1 means the item changed, bit 0x2 means a full rebind, and
     * the higher bits are worked out only inside executeBindings.
     */
    public long mDirtyFlags = -1;

    @Override
    public void setItem(GiftItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
            // Replaces any pending bits with 0x2. The item mask is 0x3, so a pending item change
            // is still bound along with the fixed price text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftItem item = mItem;
        String titleValue = null;
        // Nonzero when the item changed or everything was invalidated. Only then are the language,
        // the disabled state and the loyalty points read.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean isFrench;
        Integer itemLoyaltyPoints;
        boolean itemEnabled;
        float itemAlpha;
        int detailsVisibility;
        if (itemDirtyFlags != 0) {
            // The language is read only here, so a change of language shows only on a pass started
            // by bit 0x1 or 0x2.
            isFrench = TextBindings.isFrench();
            if (itemDirtyFlags != 0) {
                // French texts or Arabic texts are read below
                dirtyFlags |= isFrench ? 0x20800L : 0x10400L;
            }
            Boolean itemDisabled;
            if (item != null) {
                itemLoyaltyPoints = item.getLoyaltyPoints();
                itemDisabled = item.getDisabled();
            } else {
                itemLoyaltyPoints = null;
                itemDisabled = null;
            }
            // safeUnbox turns a null flag into false, including the null that comes from a null
            // item, so such a row is shown enabled.
            boolean itemDisabledSafe = ViewDataBinding.safeUnbox(itemDisabled);
            itemEnabled = !itemDisabledSafe;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemDisabledSafe ? 0x208L : 0x104L;
            }
            // Example: if disabled is true, alpha becomes 0.4, the row is neither clickable nor
            // focusable, and the details group is GONE. If disabled is false or null, the row gets
            // alpha 1, is clickable, and the group is VISIBLE.
            itemAlpha = itemDisabledSafe ? 0.4f : 1f;
            detailsVisibility = itemDisabledSafe ? View.GONE : View.VISIBLE;
        } else {
            // These placeholders are never applied, because every view update below is also gated
            // on the 0x3 mask.
            itemAlpha = 0f;
            itemLoyaltyPoints = null;
            isFrench = false;
            itemEnabled = false;
            detailsVisibility = 0;
        }
        String itemDescriptionFr;
        boolean itemDescriptionFrIsNull;
        String itemTitleAr;
        boolean itemTitleArIsNull;
        String itemDescriptionAr;
        boolean itemDescriptionArIsNull;
        String itemTitleFr;
        boolean itemTitleFrIsNull;
        // 0x30c00 joins the four language text bits. For each language only its own title and
        // description bits were set above, so the other language's getters are not called.
        if ((dirtyFlags & 0x30c00L) != 0) {
            long descriptionFrFlags = dirtyFlags & 0x800L;
            if (descriptionFrFlags != 0) {
                if (item != null) {
                    itemDescriptionFr = item.getDescriptionFr();
                } else {
                    itemDescriptionFr = null;
                }
                itemDescriptionFrIsNull = itemDescriptionFr == null;
                if (descriptionFrFlags != 0) {
                    dirtyFlags |= itemDescriptionFrIsNull ? 0x2000L : 0x1000L;
                }
            } else {
                itemDescriptionFr = null;
                itemDescriptionFrIsNull = false;
            }
            long titleArFlags = dirtyFlags & 0x10000L;
            if (titleArFlags != 0) {
                if (item != null) {
                    itemTitleAr = item.getTitleAr();
                } else {
                    itemTitleAr = null;
                }
                itemTitleArIsNull = itemTitleAr == null;
                if (titleArFlags != 0) {
                    dirtyFlags |= itemTitleArIsNull ? 0x20L : 0x10L;
                }
            } else {
                itemTitleAr = null;
                itemTitleArIsNull = false;
            }
            long descriptionArFlags = dirtyFlags & 0x400L;
            if (descriptionArFlags != 0) {
                if (item != null) {
                    itemDescriptionAr = item.getDescriptionAr();
                } else {
                    itemDescriptionAr = null;
                }
                itemDescriptionArIsNull = itemDescriptionAr == null;
                if (descriptionArFlags != 0) {
                    dirtyFlags |= itemDescriptionArIsNull ? 0x8000L : 0x4000L;
                }
            } else {
                itemDescriptionAr = null;
                itemDescriptionArIsNull = false;
            }
            long titleFrFlags = dirtyFlags & 0x20000L;
            if (titleFrFlags != 0) {
                if (item != null) {
                    itemTitleFr = item.getTitleFr();
                } else {
                    itemTitleFr = null;
                }
                itemTitleFrIsNull = itemTitleFr == null;
                if (titleFrFlags != 0) {
                    dirtyFlags |= itemTitleFrIsNull ? 0x80L : 0x40L;
                }
            } else {
                itemTitleFr = null;
                itemTitleFrIsNull = false;
            }
        } else {
            itemTitleFr = null;
            itemDescriptionFr = null;
            itemTitleAr = null;
            itemDescriptionAr = null;
            itemTitleFrIsNull = false;
            itemTitleArIsNull = false;
            itemDescriptionFrIsNull = false;
            itemDescriptionArIsNull = false;
        }
        // missing texts are shown as empty strings
        if ((dirtyFlags & 0x10000L) != 0) {
            if (itemTitleArIsNull) {
                itemTitleAr = "";
            }
        } else {
            itemTitleAr = null;
        }
        // Example: with French selected and getTitleFr() returning null, bit 0x20000 is set and
        // itemTitleFrIsNull is true. itemTitleFr then becomes "", and the text view is cleared
        // rather than given null.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (itemTitleFrIsNull) {
                itemTitleFr = "";
            }
        } else {
            itemTitleFr = null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (itemDescriptionFrIsNull) {
                itemDescriptionFr = "";
            }
        } else {
            itemDescriptionFr = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (itemDescriptionArIsNull) {
                itemDescriptionAr = "";
            }
        } else {
            itemDescriptionAr = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        String descriptionValue;
        if (bindFlags != 0) {
            // Picks the French or the Arabic strings using isFrench, which was read earlier in
            // this same pass.
            titleValue = isFrench ? itemTitleFr : itemTitleAr;
            descriptionValue = isFrench ? itemDescriptionFr : itemDescriptionAr;
        } else {
            descriptionValue = null;
        }
        if (bindFlags != 0) {
            // View.setAlpha exists only from API level 11, so older builds skip the fade and keep
            // just the click and focus changes.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rootLayout.setAlpha(itemAlpha);
            }
            rootLayout.setClickable(itemEnabled);
            rootLayout.setFocusable(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(pointsChip, descriptionValue);
            // The points may be null, for example when no item is set, and go to TextBindings as
            // an Integer without unboxing.
            TextBindings.setIntegerText(titleText, itemLoyaltyPoints);
            detailsGroup.setVisibility(detailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, titleValue);
        }
        // Bit 0x2 comes only from invalidateAll, so setItem alone does not write this key again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setTextViewText(priceText, "app_club_inwi_047");
        }
    }

    public GiftItemBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Seven slots: tagged views at 0 to 5 plus the icon at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.pointsChip.setTag(null);
        this.titleText.setTag(null);
        this.detailsGroup.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Runs last, after the superclass has assigned the views and their tags are cleared, so
        // the first bind finds every view ready.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 maps to the item. A null value is passed on to setItem, and a value of
        // another type fails at the cast.
        if (14 == variableId) {
            setItem((GiftItem) variable);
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
