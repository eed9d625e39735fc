/*
 * Describes the internal ListMenuItemView view, looked up by class name, reusing the linear layout
 * handling from LinearLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class InternalListMenuItemViewType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.android.internal.view.menu.ListMenuItemView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
