/*
 * Describes the AppCompatRadioButton view, looked up by class name, reusing the radio button
 * handling from RadioButtonType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class AppCompatRadioButtonType extends RadioButtonType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatRadioButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
