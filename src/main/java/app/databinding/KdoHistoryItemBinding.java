/*
 * Abstract holder for a history-item row: two barriers, an icon and five text views, plus two data
 * variables, the response item and a selected flag. The inflate methods load the row's layout
 * without a parent, and the concrete subclass must implement the two setters to store the values
 * and rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse;

public abstract class KdoHistoryItemBinding extends ViewDataBinding {

    public final Barrier barrierEnd;

    public final Barrier barrierStart;

    public final TextView amountView;

    public final TextView dateView;

    public final ImageView iconView;

    public final TextView labelView;

    public final TextView statusView;

    public final TextView titleView;

    /**
     * Assigned by the subclass's setKdoResponse; it is null until that setter runs.
     */
    public KDOHistoryResponse kdoResponse;

    /**
     * Boxed, so null is a valid state meaning no selection value has been given yet.
     */
    public Boolean selected;

    public KdoHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 Barrier barrierStart, Barrier barrierEnd, TextView titleView, ImageView iconView, TextView dateView, TextView amountView, TextView labelView, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.titleView = titleView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.amountView = amountView;
        this.labelView = labelView;
        this.statusView = statusView;

    }

    public static KdoHistoryItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);

    }

    /**
     * The parent is null and attachToParent is false; a list adapter or other caller must attach
     * the returned root.
     */
    public static KdoHistoryItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (KdoHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.club_inwi_kdo_history_item, null, false, bindingComponent);

    }

    public abstract void setSelected(Boolean Selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    public abstract void setKdoResponse(KDOHistoryResponse KDOResponse);

}
