/*
 * Reports the platform RadioButton class, converted from its Java class literal instead of a name
 * lookup. The class is left non-final.
 */
package sdk.viewtypes;

import android.widget.RadioButton;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class RadioButtonType extends CompoundDescriptorBase {
    public final KClass radioButtonClass = Reflection.getOrCreateKotlinClass(RadioButton.class);

    @Override
    public KClass getViewClass() {
        return radioButtonClass;
    }
}
