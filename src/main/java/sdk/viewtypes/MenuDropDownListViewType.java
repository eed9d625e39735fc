/*
 * Describes the AppCompat nested MenuDropDownListView class, looked up by its binary name with a
 * dollar sign, reusing DropDownListViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class MenuDropDownListViewType extends DropDownListViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
