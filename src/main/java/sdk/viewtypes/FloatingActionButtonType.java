/*
 * Points its parent descriptor at the Material floating action button class, resolved by name when
 * each instance is created.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class FloatingActionButtonType extends ImageButtonDescriptor {
    public final KClass floatingActionButtonClass = ClassLookup.byName("com.google.android.material.floatingactionbutton.FloatingActionButton");

    @Override
    public final KClass getViewClass() {
        return floatingActionButtonClass;
    }
}
