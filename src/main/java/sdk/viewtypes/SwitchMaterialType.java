/*
 * Describes the SwitchMaterial view, looked up by class name, reusing the switch handling from
 * SwitchCompatDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class SwitchMaterialType extends SwitchCompatDescriptor {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
