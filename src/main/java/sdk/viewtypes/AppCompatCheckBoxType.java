/*
 * Describes the AppCompatCheckBox view, looked up by class name, on top of the check box handling
 * in CheckBoxType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class AppCompatCheckBoxType extends CheckBoxType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
