/*
 * Describes the platform nested MenuDropDownListView class, looked up by binary name, reusing the
 * drop-down list handling from DropDownListViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class MenuPopupDropDownListViewType extends DropDownListViewType {

    public final KClass viewClass = ClassLookup.byName("android.widget.MenuPopupWindow$MenuDropDownListView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
