/*
 * Describes the AppCompatSpinner view, looked up by class name, reusing the spinner handling from
 * SpinnerType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class AppCompatSpinnerType extends SpinnerType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatSpinner");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
