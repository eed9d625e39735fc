/*
 * Describes the AppCompatButton view, looked up by class name; getViewClass returns this class's
 * own field, hiding any parent field.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class AppCompatButtonType extends ButtonBaseType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
