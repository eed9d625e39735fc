/*
 * Describes the MaterialButton view, looked up by class name, reusing the button handling from
 * AppCompatButtonType and its parents.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class MaterialButtonType extends AppCompatButtonType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.button.MaterialButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
