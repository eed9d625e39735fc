/*
 * Describes the AppCompatToggleButton view, looked up by class name, reusing the toggle button
 * handling from ToggleButtonType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class AppCompatToggleButtonType extends ToggleButtonType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatToggleButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
