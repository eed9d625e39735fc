/*
 * Describes the MaterialCheckBox view, looked up by class name, reusing the check box handling
 * from AppCompatCheckBoxType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class MaterialCheckBoxType extends AppCompatCheckBoxType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.checkbox.MaterialCheckBox");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
