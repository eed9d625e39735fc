/*
 * Exposes the views of one modem-choice item layout as typed, final fields and can inflate that
 * layout under an optional parent. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then copies each view into the field with the same name. The
 * three-argument inflate forwards to the four-argument one with a null component, which calls
 * ViewDataBinding.inflateInternal with LayoutIds.layout_choix_modem_acquisition_item and the
 * caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class ModemChoiceItemBinding extends ViewDataBinding {
  /**
   * Outermost container; itemLayout, detailLayout, leftLayout, rightLayout and actionLayout are
   * further ConstraintLayouts in the same tree.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView extraText1;

  @NonNull
  public final TextView extraText2;

  /**
   * Parameter order matches the field order one to one, so a new view needs a parameter, a field
   * and an assignment in the same position to keep the list readable.
   */
  public ModemChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, View divider, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, ImageView iconImage, ConstraintLayout itemLayout,
      ConstraintLayout detailLayout, TextView nameText, TextView valueText, TextView labelText,
      ConstraintLayout actionLayout, TextView extraText1, TextView extraText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.actionLayout = actionLayout;
    this.extraText1 = extraText1;
    this.extraText2 = extraText2;
  }

  /**
   * Use attachToRoot false with a non-null root when the caller adds the view later, for example a
   * RecyclerView view holder, which must not receive an already attached item view.
   */
  @NonNull
  public static ModemChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ModemChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, a non-null root
    // only supplies layout params for the inflated root element.
    return ViewDataBinding.<ModemChoiceItemBinding>inflateInternal(inflater, LayoutIds.layout_choix_modem_acquisition_item, root, attachToRoot, component);
  }
}
