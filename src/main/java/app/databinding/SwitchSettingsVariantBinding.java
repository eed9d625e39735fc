/*
 * Abstract holder for eleven views of a settings layout: two SwitchCompat toggles, four
 * LinearLayout rows, three icons, a label and a text. The constructor stores each in the field of
 * the same name. Its fields, types and parameter order are identical to those of
 * SwitchSettingsBinding2, so code that fills one can fill the other the same way.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsVariantBinding extends ViewDataBinding {
  /**
   * The checked state lives in the SwitchCompat itself; this class neither reads nor changes it.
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

  @NonNull
  public final SwitchCompat secondarySwitch;

  @NonNull
  public final LinearLayout secondaryRow;

  @NonNull
  public final ImageView secondaryIcon;

  /**
   * tertiaryRow and quaternaryRow are LinearLayouts with no switch or icon of their own among
   * these fields.
   */
  @NonNull
  public final LinearLayout tertiaryRow;

  @NonNull
  public final LinearLayout quaternaryRow;

  @NonNull
  public final TextView settingsText;

  public SwitchSettingsVariantBinding(@NonNull Object _bindingComponent, @NonNull View _root,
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
