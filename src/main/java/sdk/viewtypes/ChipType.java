/*
 * Reports the Material chip class and inherits all other behavior from its parent descriptor.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class ChipType extends AppCompatCheckBoxType {
    public final KClass chipClass = ClassLookup.byName("com.google.android.material.chip.Chip");

    @Override
    public final KClass getViewClass() {
        return chipClass;
    }
}
