/*
 * Describes the platform ToggleButton, taking its Kotlin class directly from the Java class,
 * reusing CompoundDescriptorBase handling; AppCompatToggleButtonType extends it.
 */
package sdk.viewtypes;

import android.widget.ToggleButton;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ToggleButtonType extends CompoundDescriptorBase {

    public final KClass viewClass = Reflection.getOrCreateKotlinClass(ToggleButton.class);

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
