/*
 * Connects one menu cell's views to the ids in the cell layout, and nulls them again in unbind.
 * The regular item has an icon, a two-part name and a separator, and a second container serves the
 * extra settings cell. Every lookup is required, so a layout missing any of the seven ids makes
 * the constructor throw.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.secondMenuIcon = Utils.findRequiredViewAsType(source, R.id.second_menu_icon, "field 'secondMenuIcon'", ImageView.class);
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuBoldName = Utils.findRequiredViewAsType(source, R.id.menu_bold_name, "field 'menuBoldName'", TextView.class);
    // The separator is only found, not cast, since MenuAdapter only sets its background.
    target.menuSeparator = Utils.findRequiredView(source, R.id.menu_separator, "field 'menuSeparator'");
    target.menuItemContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_container, "field 'menuItemContainer'", LinearLayout.class);
    target.secondMenuItemContainer = Utils.findRequiredViewAsType(source, R.id.second_menu_item_container, "field 'secondMenuItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // unbind can run once; afterwards target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondMenuIcon = null;
    target.menuIcon = null;
    target.menuName = null;
    target.menuBoldName = null;
    target.menuSeparator = null;
    target.menuItemContainer = null;
    target.secondMenuItemContainer = null;
  }
}
