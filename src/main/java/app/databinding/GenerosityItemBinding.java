/*
 * Declares an abstract binding for an item layout with a name text, an amount text and an icon,
 * plus two bindable variables: a label string and a GenerosityItem. The getters return the stored
 * fields, but the setters are abstract, so the subclass decides how a new value is stored and when
 * the views update. The static inflate methods build the binding from its layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.store.GenerosityItem;

public abstract class GenerosityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public String mLabel;

  @Bindable
  public GenerosityItem mItem;

  public GenerosityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView amountText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.amountText = amountText;
    this.iconView = iconView;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
      return mLabel;
  }

  public abstract void setItem(@Nullable GenerosityItem item);

  @Nullable
  public GenerosityItem getItem() {
      return mItem;
  }

  @NonNull
  public static GenerosityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenerosityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.ftth_generosity_item, null, false, component);
  }
}
