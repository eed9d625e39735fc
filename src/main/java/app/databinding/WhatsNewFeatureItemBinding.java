/*
 * Binding for the item_whats_new_feature layout. It exposes no view fields; its one variable is a
 * SecondaryLabel set through an abstract setter, and the layout's own expressions read that value.
 * The static inflate methods inflate the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.whatsnew.SecondaryLabel;

public abstract class WhatsNewFeatureItemBinding extends ViewDataBinding {

    /**
     * Plain assignment runs no code and does not refresh the item; call setLabel so the concrete
     * binding sees the change.
     */
    public SecondaryLabel label;

    /**
     * No views are passed in, because the layout gives this binding no view references of its own.
     */
    public WhatsNewFeatureItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static WhatsNewFeatureItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static WhatsNewFeatureItemBinding inflate(LayoutInflater layoutInflat, Object obj) {
        return (WhatsNewFeatureItemBinding) ViewDataBinding.inflateInternal(layoutInflat, LayoutIds.item_whats_new_feature, null, false, obj);
    }

    /**
     * Abstract, so the concrete binding class provides the body that stores the label and
     * schedules a rebind.
     */
    public abstract void setLabel(SecondaryLabel label);
}
