/*
 * Describes the platform ActionMenuView, looked up by class name, reusing the linear layout
 * handling from LinearLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ActionMenuViewType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("android.widget.ActionMenuView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
