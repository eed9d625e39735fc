/*
 * Describes the internal ButtonBarLayout view, looked up by class name, reusing the linear layout
 * handling from LinearLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class InternalButtonBarLayoutType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.android.internal.widget.ButtonBarLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
