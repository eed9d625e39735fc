/*
 * Describes the AppCompat ListMenuItemView view, looked up by class name, reusing the linear
 * layout handling from LinearLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ListMenuItemViewType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
