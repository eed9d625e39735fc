/*
 * Binds one partner advantage item into a popup of nine mapped views. setItem, or setVariable with
 * id 14, stores the item in the base class, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets 0x2. executeBindings snapshots the bits and reads the language once. It then sets derived
 * bits that select exactly two text fields of the item to read, replacing null fields with empty
 * strings. The fixed close button text is written only on a full rebind, while the icon and the
 * chosen texts are written on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem;

/**
 * Binds one PartnerAdvantageItem into the popup. Each text comes from either the French or the
 * Arabic field, depending on TextBindings.isFrench() at bind time.
 */
public class PartnerAdvantageBinding extends AdvantagePopupBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 5 to 8 are found by id. Slots 0 to 4 come from tagged views, and those five are
        // the ones whose tags the constructor clears.
        viewIds.put(ViewIds.inwi, 5);
        viewIds.put(ViewIds.separator, 6);
        viewIds.put(ViewIds.offer_description, 7);
        viewIds.put(ViewIds.separator2, 8);
    }

    /**
     * The root NestedScrollView in slot 0, kept here because the base constructor does not receive
     * it.
     */
    public final NestedScrollView scrollView;

    public long dirtyFlags = -1;

    public PartnerAdvantageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includes, viewIds));
    }

    public PartnerAdvantageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[8]
        );
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind, including the fixed closeButton text. setItem only sets 0x1,
            // and the mask 0x3 checks for either.
            dirtyFlags = 0x2L;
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
    public void setItem(PartnerAdvantageItem Item) {
        // Stored in the base class field that executeBindings reads back.
        this.partnerAdvantage = Item;
        synchronized (this) {
            // Setting only 0x1 leaves the close button text alone; just the item-dependent views
            // are rebound.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 14, the same id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitleFr = null;
        String itemTitleAr = null;
        boolean frFrLang = false;
        String itemDetailsAr = null;
        String itemDetailsFr = null;
        PartnerAdvantageItem item = this.partnerAdvantage;
        String itemIcon = null;
        String itemDetails = null;
        String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Read once per pass. This one value decides both which fields are fetched below and
            // which are picked for display.
            frFrLang = TextBindings.isFrench();
            if ((dirtyFlags & 0x3L) != 0) {
                // mark which language fields are read below
                if (frFrLang) {
                    // 0x2200 is 0x2000 for titleFr plus 0x200 for detailsFr; 0x1100 is 0x1000 plus
                    // 0x100 for the Arabic pair. So each pass reads exactly two text fields.
                    dirtyFlags |= 0x2200L;
                } else {
                    dirtyFlags |= 0x1100L;
                }
            }

            // The icon does not depend on the language and is read on either bit. With a null item
            // it stays null.
            if (item != null) {
                // read partnerAdvantage.icon
                itemIcon = item.getIcon();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                // read partnerAdvantage.detailsFr
                itemDetailsFr = item.getDetailsFr();
            }
            // A null field becomes an empty string, so the chosen text is never null, even when
            // the item is null. The same rule applies to each of the four text fields below.
            if (itemDetailsFr == null) {
                dirtyFlags |= 0x8L;
                itemDetailsFr = "";
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (item != null) {
                // read partnerAdvantage.titleAr
                itemTitleAr = item.getTitleAr();
            }
            if (itemTitleAr == null) {
                dirtyFlags |= 0x20L;
                itemTitleAr = "";
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (item != null) {
                // read partnerAdvantage.detailsAr
                itemDetailsAr = item.getDetailsAr();
            }
            if (itemDetailsAr == null) {
                dirtyFlags |= 0x800L;
                itemDetailsAr = "";
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (item != null) {
                // read partnerAdvantage.titleFr
                itemTitleFr = item.getTitleFr();
            }
            if (itemTitleFr == null) {
                dirtyFlags |= 0x80L;
                itemTitleFr = "";
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: in French, with detailsFr null and titleFr "Promo", this gives itemDetails
            // "" and itemTitle "Promo". In any other language the Arabic strings are used instead.
            itemDetails = frFrLang ? itemDetailsFr : itemDetailsAr;
            itemTitle = frFrLang ? itemTitleFr : itemTitleAr;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The closeButton text depends on no item, so it is set only on a full rebind (0x2).
            TextBindings.setButtonText(this.closeButton, "app_club_inwi_057");
        }
        // These views are written on either bit, so both setItem and invalidateAll refresh them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindings.setTextOrEmpty(this.titleView, itemDetails);
            TextBindings.loadImage(this.leftIcon, itemIcon);
            adapters.TextViewAdapter.setText(this.secondText, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the item unchanged.
        if (14 == variableId) {
            setItem((PartnerAdvantageItem) variable);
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
