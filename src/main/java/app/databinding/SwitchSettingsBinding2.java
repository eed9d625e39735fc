/*
 * Abstract holder for a settings layout with eleven views: two SwitchCompat toggles, four
 * LinearLayout rows, three icons, a label and a text. The constructor stores each in the field of
 * the same name. SwitchSettingsVariantBinding declares the same fields with the same types and
 * takes them in the same parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding2 extends ViewDataBinding {
  /**
   * A SwitchCompat keeps its own checked state, and nothing in this class reads or sets that
   * state.
   */
  @NonNull
  public final SwitchCompat primarySwitch;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final LinearLayout primaryRow;

  @NonNull
  public final ImageView primaryIconA;

  @NonNull
  public final ImageView primaryIconB;

  /**
   * The second of the two toggles, with one icon of its own in secondaryIcon, where the primary
   * row has two.
   */
  @NonNull
  public final SwitchCompat secondarySwitch;

  @NonNull
  public final LinearLayout secondaryRow;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final LinearLayout tertiaryRow;

  @NonNull
  public final LinearLayout quaternaryRow;

  @NonNull
  public final TextView settingsText;

  /**
   * Arguments arrive in the same order in which the fields are declared. Nothing is checked beyond
   * the declared parameter types.
   */
  public SwitchSettingsBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SwitchCompat primarySwitch, @NonNull TextView primaryLabel,
      @NonNull LinearLayout primaryRow, @NonNull ImageView primaryIconA,
      @NonNull ImageView primaryIconB, @NonNull SwitchCompat secondarySwitch,
      @NonNull LinearLayout secondaryRow, @NonNull ImageView secondaryIcon,
      @NonNull LinearLayout tertiaryRow, @NonNull LinearLayout quaternaryRow,
      @NonNull TextView settingsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primarySwitch = primarySwitch;
    this.primaryLabel = primaryLabel;
    this.primaryRow = primaryRow;
    this.primaryIconA = primaryIconA;
    this.primaryIconB = primaryIconB;
    this.secondarySwitch = secondarySwitch;
    this.secondaryRow = secondaryRow;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryRow = tertiaryRow;
    this.quaternaryRow = quaternaryRow;
    this.settingsText = settingsText;
  }
}
