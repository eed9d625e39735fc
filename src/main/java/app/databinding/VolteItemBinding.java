/*
 * Binds a card row to a VoLTEItem and a VoLTEListener, exposing the CardView and both bindable
 * values. Static inflate methods build the row from the volte_item layout without a parent. The
 * concrete subclass returned by inflateInternal implements setItem and setListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem;
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener;

public abstract class VolteItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @Bindable
    public VoLTEItem mItem;
    @Bindable
    public VoLTEListener mListener;

    public VolteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public static VolteItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static VolteItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // No parent is given and attachToParent is false, so the caller must place the returned
        // root view itself.
        return (VolteItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltara.ma.app.LayoutIds.volte_item, null, false, bindingComponent);
    }

    public abstract void setItem(@Nullable VoLTEItem VoLTEItem);

    /**
     * Returns whatever was last stored in mItem, and null before anything sets it.
     */
    @Nullable
    public VoLTEItem getItem() {
        return mItem;
    }

    /**
     * Abstract: the subclass stores the listener in mListener, which getListener returns; null is
     * allowed by the annotation.
     */
    public abstract void setListener(@Nullable VoLTEListener VoLTEListener);

    @Nullable
    public VoLTEListener getListener() {
        return mListener;
    }
}
