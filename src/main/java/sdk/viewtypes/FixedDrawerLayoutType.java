/*
 * Describes the FixedDrawerLayout view, looked up by class name, reusing the drawer handling from
 * DrawerLayoutBaseType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class FixedDrawerLayoutType extends DrawerLayoutBaseType {

    public final KClass viewClass = ClassLookup.byName("androidx.drawerlayout.widget.FixedDrawerLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
