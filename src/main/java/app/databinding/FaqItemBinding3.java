/*
 * Binding for one FAQ entry row of LayoutIds.faq_section_item that carries a RenveLinFAQItem but
 * holds no view fields; the item goes in through the abstract setItem, and inflate returns the row
 * unattached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem;

public abstract class FaqItemBinding3 extends ViewDataBinding {

    /**
     * Public and not final, so it can be read or replaced without calling setItem.
     */
    public RenveLinFAQItem item;

    public FaqItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(RenveLinFAQItem item);


    public static FaqItemBinding3 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FaqItemBinding3 inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FaqItemBinding3) ViewDataBinding.<FaqItemBinding3>inflateInternal(inflater, LayoutIds.faq_section_item, null, false, bindingComponent);
    }

}
