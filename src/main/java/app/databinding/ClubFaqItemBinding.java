/*
 * Holds one FAQ item and writes its text into a single TextView on the next rebind. setItem, or
 * setVariable with id 14, stores the item, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots the bits and reads the language. It then reads
 * only the matching field of the item, using an empty string when the item or the field is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem;

/**
 * Shows a RenveLinFAQItem's text in one TextView, taking the French or the Arabic field by the
 * current language.
 */
public class ClubFaqItemBinding extends FaqItemBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    /**
     * The layout's only mapped view, in slot 0 of the one-slot bindings array.
     */
    public final android.widget.TextView textView;

    public long dirtyFlags = -1;

    public ClubFaqItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                includes, viewIds));
    }

    public ClubFaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; the 0x3 checks in executeBindings accept it and the setItem
            // bit 0x1 alike.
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
    public void setItem(RenveLinFAQItem Item) {
        // The item is stored before the bit is set, so the rebind that follows reads the new
        // value.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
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
        String renveLinFAQItemTextAr = null;
        String renveLinFAQItemTextFr = null;
        boolean frFrLang = false;
        RenveLinFAQItem item = this.item;
        String renveLinFAQItemText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The language is read on every pass, so rebinding the same item after a language
            // change picks the other field.
            frFrLang = TextBindings.isFrench();
            if ((dirtyFlags & 0x3L) != 0) {
                // mark which language field is read below
                if (frFrLang) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // 0x4 is set only on the non-French branch, so only one of the two field reads runs per
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {
            if (item != null) {
                // read renveLinFAQItem.textAr
                renveLinFAQItemTextAr = item.getTextAr();
            }
            // A null item leaves the value null too, and that becomes an empty string here. For
            // example, with a null item and a non-French language the TextView gets "".
            if (renveLinFAQItemTextAr == null) {
                dirtyFlags |= 0x20L;
                renveLinFAQItemTextAr = "";
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (item != null) {
                // read renveLinFAQItem.textFr
                renveLinFAQItemTextFr = item.getTextFr();
            }
            if (renveLinFAQItemTextFr == null) {
                dirtyFlags |= 0x80L;
                renveLinFAQItemTextFr = "";
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: in French with textFr "Q1" this yields "Q1"; otherwise, with textAr null,
            // it yields "".
            renveLinFAQItemText = frFrLang ? renveLinFAQItemTextFr : renveLinFAQItemTextAr;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.TextViewAdapter.setText(this.textView, renveLinFAQItemText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the item unchanged and returns false.
        if (14 == variableId) {
            setItem((RenveLinFAQItem) variable);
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
